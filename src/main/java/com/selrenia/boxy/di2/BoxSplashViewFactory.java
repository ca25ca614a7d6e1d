/*
 * Maps the box-package SplashFragment to its SplashView through
 * SplashFragmentModule.provideBoxSplashView, reaching the fragment through its provider rather
 * than holding it.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.splashscreen.box.SplashFragment;
import com.selrenia.boxy.features.splashscreen.box.SplashView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class BoxSplashViewFactory implements Factory<SplashView> {
    private final SplashFragmentModule module;

    /**
     * Provider of the box-package SplashFragment, a different type from the factory-package
     * SplashFragment with the same simple name.
     */
    private final Provider<SplashFragment> source;

    /**
     * The asserts check the arguments only when assertions are enabled.
     */
    public BoxSplashViewFactory(SplashFragmentModule module,  Provider<SplashFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public SplashView get() {
        return provideBoxSplashView();
    }

    /**
     * The source is resolved on every call. A null result from provideBoxSplashView throws
     * NullPointerException.
     */
    public SplashView provideBoxSplashView(){
        return checkNotNull(module.provideBoxSplashView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashView> create(SplashFragmentModule module,  Provider<SplashFragment> source){
        return new BoxSplashViewFactory(module, source);
    }
}
