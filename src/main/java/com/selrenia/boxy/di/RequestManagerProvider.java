/*
 * Produces a Glide RequestManager from AppModule.provideGlideManager, fed a Context fetched from
 * contextProvider on each get(); GlideRequestManagerProvider covers the same type via
 * provideRequestManager.
 */
package com.selrenia.boxy.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RequestManagerProvider implements Factory<RequestManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RequestManagerProvider(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {  
    return provideRequestManager();
  }

  public RequestManager provideRequestManager() {
    // No caching: each call re-reads the Context and calls the module; a null RequestManager
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGlideManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestManager> create(
      AppModule module, Provider<Context> contextProvider) {  
    return new RequestManagerProvider(module, contextProvider);
  }
}
