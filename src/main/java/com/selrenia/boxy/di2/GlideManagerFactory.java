/*
 * Supplies a Glide RequestManager from AddLinkModule.provideGlide, which takes no arguments; each
 * get() calls it again and rejects a null manager with NullPointerException.
 */
package com.selrenia.boxy.di2;

import com.bumptech.glide.RequestManager;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class GlideManagerFactory implements Factory<RequestManager> {
    private final AddLinkModule module;

    public GlideManagerFactory(AddLinkModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RequestManager get() {
        return provideGlideManager();
    }

    public RequestManager provideGlideManager(){
        // With no arguments, anything provideGlide relies on comes from the module instance or
        // global state, not from this factory.
        return checkNotNull(module.provideGlide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RequestManager> create(AddLinkModule module){
        return new GlideManagerFactory(module);
    }
}
