package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.home.CurrentBoxManager;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Takes no providers; each get() calls the module again, so any sharing of a CurrentBoxManager
 * depends on the module.
 */
public final class HomeViewFactory implements Factory<CurrentBoxManager> {
    private final HomeModule module;

    public HomeViewFactory(HomeModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CurrentBoxManager get() {
        return provideHomeView();
    }

    /**
     * A null result throws NullPointerException.
     */
    public CurrentBoxManager provideHomeView(){
        return checkNotNull(module.provideHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CurrentBoxManager> create(HomeModule module){
        return new HomeViewFactory(module);
    }
}
