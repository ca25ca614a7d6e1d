/*
 * Defines the injector contract for ExploreActivity, with FactoryImpl as the
 * AndroidInjector.Builder that receives the activity and then builds its injector.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.explore.ExploreActivity;

import dagger.android.AndroidInjector;

public abstract class ExploreActivityInjectorModule {

    /** Subcomponent that injects {@link ExploreActivity}. */
    public interface Factory extends AndroidInjector<ExploreActivity> {

        abstract class FactoryImpl extends AndroidInjector.Builder<ExploreActivity> {

        }
    }
}
