/*
 * Declares the injector for the SplashFragment from splashscreen.factory, a different class from
 * the splashscreen.box one; FactoryImpl builds it from the fragment instance.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.splashscreen.factory.SplashFragment;

import dagger.android.AndroidInjector;

public abstract class FactorySplashFragmentInjectorModule {

    /** Subcomponent that injects {@link SplashFragment}. */
    public interface Factory extends AndroidInjector<SplashFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<SplashFragment> {

        }
    }

}
