/*
 * Gives ShareActivity its AndroidInjector contract; FactoryImpl, an abstract
 * AndroidInjector.Builder, receives the activity and then builds the injector for it.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.share.ShareActivity;

import dagger.android.AndroidInjector;

public abstract class ShareActivityInjectorModule {

    /** Subcomponent that injects {@link ShareActivity}. */
    public interface Factory extends AndroidInjector<ShareActivity> {

        abstract class FactoryImpl extends AndroidInjector.Builder<ShareActivity> {

        }
    }
}
