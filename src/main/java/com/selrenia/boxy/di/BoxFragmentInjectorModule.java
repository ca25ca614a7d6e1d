/*
 * Names the AndroidInjector type for BoxFragment, whose abstract FactoryImpl builder receives the
 * fragment through seedInstance before build() runs.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.box.BoxFragment;

import dagger.android.AndroidInjector;

public abstract class BoxFragmentInjectorModule {

    /** Subcomponent that injects {@link BoxFragment}. */
    public interface Factory extends AndroidInjector<BoxFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<BoxFragment> {

        }
    }
}
