/*
 * Pairs UsernameFragment from splashscreen.routing with an AndroidInjector; FactoryImpl, an empty
 * AndroidInjector.Builder, seeds the fragment and then builds the injector.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment;

import dagger.android.AndroidInjector;

public abstract class UsernameFragmentInjectorModule {

    /** Subcomponent that injects {@link UsernameFragment}. */
    public interface Factory extends AndroidInjector<UsernameFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<UsernameFragment> {

        }
    }
}
