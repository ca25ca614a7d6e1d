/*
 * Supplies a File by passing the Context from contextProvider to
 * NetworkModule.provideCacheDirectory; nothing is kept, so every get() calls the provider and the
 * module again.
 */
package com.selrenia.boxy.di2;

import android.content.Context;

import java.io.File;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheDirFactory implements Factory<File> {
    private final NetworkModule module;

    private final Provider<Context> contextProvider;

    public CacheDirFactory(NetworkModule module,
                           Provider<Context> contextProvider) {
        // Runs only with assertions enabled, so otherwise a null module is caught only when
        // provideCacheDir runs.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public File get() {
        return provideCacheDir();
    }

    public File provideCacheDir() {
        // Rejects a null File with a NullPointerException bearing the message below.
        return Preconditions.checkNotNull(
                module.provideCacheDirectory(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<File> create(NetworkModule module,
                                 Provider<Context> contextProvider) {
        return new CacheDirFactory(module, contextProvider);
    }
}
