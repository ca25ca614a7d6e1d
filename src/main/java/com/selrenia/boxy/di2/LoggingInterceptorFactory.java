/*
 * Supplies an HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor, which takes no
 * inputs, calling it again on each get() since nothing is stored.
 */
package com.selrenia.boxy.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final NetworkModule module;

    public LoggingInterceptorFactory(NetworkModule module) {
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor();
    }

    public HttpLoggingInterceptor provideLoggingInterceptor() {
        // A null interceptor from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.provideLoggingInterceptor(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
        return new LoggingInterceptorFactory(module);
    }
}
