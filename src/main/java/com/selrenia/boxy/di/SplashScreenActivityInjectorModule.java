/*
 * Declares the injector contract for SplashScreenActivity; FactoryImpl extends
 * AndroidInjector.Builder, so its inherited create takes the activity, seeds it and returns
 * build().
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.splashscreen.SplashScreenActivity;

import dagger.android.AndroidInjector;

public abstract class SplashScreenActivityInjectorModule {

    /** Subcomponent that injects {@link SplashScreenActivity}. */
    public interface Factory extends AndroidInjector<SplashScreenActivity> {

        abstract class FactoryImpl extends AndroidInjector.Builder<SplashScreenActivity> {

        }
    }
}
