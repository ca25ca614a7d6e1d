package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashView;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragment;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Binds UsernameSplashView from a UsernameSplashFragment using the provideOnboardingView overload
 * that takes that type. Every get() resolves the source again.
 */
public final class UsernameContractFactory implements Factory<UsernameSplashView> {
    private final SplashFragmentModule module;

    private final Provider<UsernameSplashFragment> source;

    public UsernameContractFactory(SplashFragmentModule module, Provider<UsernameSplashFragment> source) {
        // These checks run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public UsernameSplashView get() {
        return provideUsernameContract();
    }

    /**
     * A null result throws NullPointerException here instead of later.
     */
    public UsernameSplashView provideUsernameContract(){
        return checkNotNull(module.provideUsernameContract(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UsernameSplashView> create(SplashFragmentModule module, Provider<UsernameSplashFragment> source){
        return new UsernameContractFactory(module, source);
    }
}
