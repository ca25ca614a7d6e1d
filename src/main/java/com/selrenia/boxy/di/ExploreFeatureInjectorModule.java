/*
 * Ties ExploreFragment to an AndroidInjector; its empty FactoryImpl builder relies on
 * AndroidInjector.Builder's create, seedInstance and build.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.explore.ExploreFragment;

import dagger.android.AndroidInjector;

public abstract class ExploreFeatureInjectorModule {

    /** Subcomponent that injects {@link ExploreFragment}. */
    public interface Factory extends AndroidInjector<ExploreFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<ExploreFragment> {

        }
    }
}
