/*
 * Binds the support-library Fragment type to a routing-package UsernameFragment by passing it
 * through SplashFragmentModule.provideSplashFragment.
 */
package com.selrenia.boxy.di2;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class SplashFragmentFactory implements Factory<Fragment> {
    private final SplashFragmentModule module;

    /**
     * Provider of the routing-package UsernameFragment, read only when provideSplashFragment runs.
     */
    private final Provider<UsernameFragment> source;


    public SplashFragmentFactory(SplashFragmentModule module, Provider<UsernameFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public Fragment get() {
        return provideSplashFragment();
    }

    public Fragment provideSplashFragment(){
        // Each call asks the provider and the module afresh; a null Fragment throws
        // NullPointerException.
        return checkNotNull(module.provideSplashFragment(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Fragment> create(SplashFragmentModule module,  Provider<UsernameFragment> source){
        return new SplashFragmentFactory(module, source);
    }
}
