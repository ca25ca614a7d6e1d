/*
 * Supplies a Glide RequestManager by passing a Context from contextProvider to
 * AppModule.provideRequestManager on every get(). RequestManagerProvider binds the same type
 * through provideGlideManager instead.
 */
package com.selrenia.boxy.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlideRequestManagerProvider implements Factory<RequestManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public GlideRequestManagerProvider(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestManager get() {  
    return provideGlideRequestManager();
  }

  public RequestManager provideGlideRequestManager() {
    // Neither the Context nor the RequestManager is cached here; a null from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRequestManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RequestManager> create(
      AppModule module, Provider<Context> contextProvider) {  
    return new GlideRequestManagerProvider(module, contextProvider);
  }
}
