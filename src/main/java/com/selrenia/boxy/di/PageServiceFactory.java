/*
 * Creates a PageService by giving the Retrofit instance from retrofitProvider to
 * AppModule.providePageService; every get() repeats both steps, since no result is stored.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.data.api.PageService;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PageServiceFactory implements Factory<PageService> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PageServiceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PageService get() {  
    return providePageService();
  }

  public PageService providePageService() {
    // retrofitProvider.get() is evaluated first; a null PageService from the module throws
    // NullPointerException with the message here.
    return Preconditions.checkNotNull(
        module.providePageService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PageService> create(
      AppModule module, Provider<Retrofit> retrofitProvider) {  
    return new PageServiceFactory(module, retrofitProvider);
  }
}
