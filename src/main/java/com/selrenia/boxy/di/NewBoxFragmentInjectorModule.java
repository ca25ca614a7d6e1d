package com.selrenia.boxy.di;

import com.selrenia.boxy.features.add.box.NewBoxFragment;

import dagger.android.AndroidInjector;

/**
 * Declares the injector contract for NewBoxFragment; FactoryImpl extends AndroidInjector.Builder,
 * whose create seeds the fragment and then calls build().
 */
public abstract class NewBoxFragmentInjectorModule {

    /** Subcomponent that injects {@link NewBoxFragment}. */
    public interface Factory extends AndroidInjector<NewBoxFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<NewBoxFragment> {

        }
    }
}
