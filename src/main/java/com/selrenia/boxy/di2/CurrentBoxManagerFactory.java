/*
 * Dagger-style factory that asks HomeModule for a CurrentBoxManager on each get(), through
 * provideCurrentBoxManager, and throws a NullPointerException when the module returns null.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.home.CurrentBoxManager;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class CurrentBoxManagerFactory implements Factory<CurrentBoxManager> {
    private final HomeModule module;

    public CurrentBoxManagerFactory(HomeModule module) {
        // The assert runs only with assertions enabled; otherwise a null module fails at the first
        // get().
        assert module != null;
        this.module = module;
    }

    @Override
    public CurrentBoxManager get() {
        return provideCurrentBoxManager();
    }

    public CurrentBoxManager provideCurrentBoxManager(){
        return checkNotNull(module.provideCurrentBoxManager(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CurrentBoxManager> create(HomeModule module){
        return new CurrentBoxManagerFactory(module);
    }
}
