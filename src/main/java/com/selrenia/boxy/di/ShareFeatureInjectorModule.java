/*
 * Defines how ShareFragment is injected, through an AndroidInjector whose abstract FactoryImpl
 * builder seeds the fragment before calling build().
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.share.ShareFragment;

import dagger.android.AndroidInjector;

public abstract class ShareFeatureInjectorModule {

    /** Subcomponent that injects {@link ShareFragment}. */
    public interface Factory extends AndroidInjector<ShareFragment> {

        abstract class FactoryImpl extends AndroidInjector.Builder<ShareFragment> {

        }
    }
}
