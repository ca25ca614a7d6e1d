/*
 * Builds an OkHttp Cache by handing the File from fileProvider to NetworkModule.provideCache,
 * asking the provider and the module afresh on every get().
 */
package com.selrenia.boxy.di2;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpCacheFactory implements Factory<Cache> {
    private final NetworkModule module;

    private final Provider<File> fileProvider;

    public HttpCacheFactory(NetworkModule module,
                            Provider<File> fileProvider) {
        // Effective only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert fileProvider != null;
        this.fileProvider = fileProvider;
    }

    @Override
    public Cache get() {
        return provideHttpCache();
    }

    public Cache provideHttpCache() {
        // fileProvider.get() runs first, then the module; a null Cache from the module throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideCache(fileProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Cache> create(NetworkModule module,
                                  Provider<File> fileProvider) {
        return new HttpCacheFactory(module, fileProvider);
    }
}
