/*
 * Builds an OkHttpClient by passing an HttpLoggingInterceptor and an OkHttp Cache from its two
 * providers to NetworkModule.provideOkHttpClient. Neither the inputs nor the client are stored, so
 * each get() asks both providers and the module again, and the result is checked for null before
 * it is returned.
 */
package com.selrenia.boxy.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<Cache> cacheProvider;

    public OkHttpClientFactory(NetworkModule module,
                               Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                               Provider<Cache> cacheProvider) {
        // These asserts take effect only with assertions enabled; otherwise a null input fails
        // later inside provideOkHttpClient.
        assert module != null;
        this.module = module;
        assert loggingInterceptorProvider != null;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideOkHttpClient();
    }

    public OkHttpClient provideOkHttpClient() {
        // Arguments follow the module's parameter order, logging interceptor before cache; a null
        // client throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideOkHttpClient(
                        loggingInterceptorProvider.get(),
                        cacheProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(NetworkModule module,
                                         Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
                                         Provider<Cache> cacheProvider) {
        return new OkHttpClientFactory(module, loggingInterceptorProvider, cacheProvider);
    }
}
