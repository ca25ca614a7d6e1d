/*
 * Holds the dagger-android subcomponent that injects SignInFragment, along with its builder.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.signin.SignInFragment;

import dagger.android.AndroidInjector;

public abstract class SignInFeatureInjectorModule {

    /** Subcomponent that injects {@link SignInFragment}. */
    public interface Factory extends AndroidInjector<SignInFragment> {

        /**
         * Builder seeded with the SignInFragment to inject; it is implicitly public and static
         * inside the interface.
         */
        abstract class FactoryImpl extends AndroidInjector.Builder<SignInFragment> {

        }
    }
}
