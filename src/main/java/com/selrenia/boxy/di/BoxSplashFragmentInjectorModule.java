/*
 * Declares the injector for the SplashFragment in the splashscreen.box package; FactoryImpl, an
 * AndroidInjector.Builder, takes the fragment before building the injector.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.splashscreen.box.SplashFragment;

import dagger.android.AndroidInjector;

public abstract class BoxSplashFragmentInjectorModule {

    /** Subcomponent that injects {@link SplashFragment}. */
    public interface Factory extends AndroidInjector<SplashFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<SplashFragment> {

        }
    }
}
