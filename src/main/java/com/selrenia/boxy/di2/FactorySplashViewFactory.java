/*
 * Maps the factory-package SplashFragment to its SplashView through
 * SplashFragmentModule.provideFactorySplashView. The fragment is read from its provider on every
 * get(), and a null view is rejected with NullPointerException.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.splashscreen.factory.SplashFragment;
import com.selrenia.boxy.features.splashscreen.factory.SplashView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * SplashView and SplashFragment here come from the factory package, the types that
 * provideFactorySplashView takes and returns.
 */
public final class FactorySplashViewFactory implements Factory<SplashView> {
    /**
     * The box splash, username splash, username view and splash fragment factories use this same
     * module type, each calling a different method on it.
     */
    private final SplashFragmentModule module;

    private final Provider<SplashFragment> source;

    public FactorySplashViewFactory(SplashFragmentModule module, Provider<SplashFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public SplashView get() {
        return provideFactorySplashView();
    }

    public SplashView provideFactorySplashView(){
        // The source is resolved before the module call, so a failing provider stops the call.
        return checkNotNull(module.provideFactorySplashView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashView> create(SplashFragmentModule module,  Provider<SplashFragment> source){
        return new FactorySplashViewFactory(module, source);
    }
}
