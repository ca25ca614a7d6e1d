/*
 * Yields a ConnectivityManager from AppModule.provideConnectivityManager, given a Context taken
 * from contextProvider at call time; no instance is kept here, so caching is left to whoever wraps
 * this factory.
 */
package com.selrenia.boxy.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ConnectivityManagerProvider(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {  
    return provideConnectivityManager();
  }

  public ConnectivityManager provideConnectivityManager() {
    // contextProvider.get() runs before the module method on every call; a null result becomes
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideConnectivityManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConnectivityManager> create(
      AppModule module, Provider<Context> contextProvider) {  
    return new ConnectivityManagerProvider(module, contextProvider);
  }
}
