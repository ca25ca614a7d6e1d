/*
 * Supplies a Retrofit instance by handing the OkHttpClient from okHttpClientProvider to
 * NetworkModule.provideRetrofit; nothing is cached, so each get() goes through both again.
 */
package com.selrenia.boxy.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(NetworkModule module,
                           Provider<OkHttpClient> okHttpClientProvider) {
        // Only enforced when assertions are enabled.
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit();
    }

    public Retrofit provideRetrofit() {
        // Each call reads okHttpClientProvider once; a null Retrofit from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideRetrofit(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory without calling the provider or the module.
     */
    public static Factory<Retrofit> create(NetworkModule module,
                                     Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, okHttpClientProvider);
    }
}
