/*
 * Produces the UsernameSplashView for the contract package's UsernameSplashFragment through
 * SplashFragmentModule, rejecting a null view with NullPointerException.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashView;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragment;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Binds UsernameSplashView from a UsernameSplashFragment using the provideUsernameSplashView method
 * that takes that type. Every get() resolves the source again.
 */
public final class UsernameSplashViewFactory implements Factory<UsernameSplashView> {
    private final SplashFragmentModule module;

    /**
     * Typed to the contract-package UsernameSplashFragment, unlike UsernameViewFactory and
     * SplashFragmentFactory, which take the routing-package UsernameFragment.
     */
    private final Provider<UsernameSplashFragment> source;

    /**
     * The asserts check for null arguments only when assertions are enabled; otherwise a null
     * argument shows up as a NullPointerException on get().
     */
    public UsernameSplashViewFactory(SplashFragmentModule module, Provider<UsernameSplashFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public UsernameSplashView get() {
        return provideUsernameSplashView();
    }

    public UsernameSplashView provideUsernameSplashView(){
        return checkNotNull(module.provideUsernameSplashView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UsernameSplashView> create(SplashFragmentModule module, Provider<UsernameSplashFragment> source){
        return new UsernameSplashViewFactory(module, source);
    }
}
