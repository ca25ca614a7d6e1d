package com.selrenia.boxy.di;

import com.selrenia.boxy.features.add.link.NewLinkFragment;

import dagger.android.AndroidInjector;

/**
 * Ties NewLinkFragment to an AndroidInjector, with FactoryImpl as its builder: the fragment is
 * seeded first, then build() returns the injector.
 */
public abstract class NewLinkFragmentInjectorModule {

    /** Subcomponent that injects {@link NewLinkFragment}. */
    public interface Factory extends AndroidInjector<NewLinkFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<NewLinkFragment> {

        }
    }
}
