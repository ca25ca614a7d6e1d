/*
 * Gives UsernameSplashFragment from splashscreen.contract its AndroidInjector; the abstract
 * FactoryImpl builder is handed the fragment through seedInstance and then calls build().
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragment;

import dagger.android.AndroidInjector;

public abstract class UsernameSplashFragmentInjectorModule {

    /** Subcomponent that injects {@link UsernameSplashFragment}. */
    public interface Factory extends AndroidInjector<UsernameSplashFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<UsernameSplashFragment> {

        }
    }
}
