/*
 * Names the AndroidInjector type for LinkFragment; FactoryImpl is an empty AndroidInjector.Builder
 * that seeds the fragment, then builds.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.link.LinkFragment;

import dagger.android.AndroidInjector;

public abstract class LinkFragmentInjectorModule {

    /** Subcomponent that injects {@link LinkFragment}. */
    public interface Factory extends AndroidInjector<LinkFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<LinkFragment> {

        }
    }
}
