package com.selrenia.boxy.di2;

import com.bumptech.glide.j;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Takes no providers, so every get() asks the module again; any reuse of the instance depends on
 * the module.
 */
public final class GlideManagerFactory implements Factory<j> {
    private final AddLinkModule module;

    public GlideManagerFactory(AddLinkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public j get() {
        return provideGlideManager();
    }

    /**
     * A null result throws NullPointerException.
     */
    public j provideGlideManager(){
        return checkNotNull(module.provideGlide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<j> create(AddLinkModule module){
        return new GlideManagerFactory(module);
    }
}
