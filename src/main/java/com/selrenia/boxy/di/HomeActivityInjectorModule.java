/*
 * Gives HomeActivity an AndroidInjector type; FactoryImpl, left abstract, inherits create, which
 * seeds the activity and returns build().
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.home.HomeActivity;

import dagger.android.AndroidInjector;

public abstract class HomeActivityInjectorModule {

    /** Subcomponent that injects {@link HomeActivity}. */
    public interface Factory extends AndroidInjector<HomeActivity> {

        abstract class FactoryImpl extends AndroidInjector.Builder<HomeActivity> {

        }
    }
}
