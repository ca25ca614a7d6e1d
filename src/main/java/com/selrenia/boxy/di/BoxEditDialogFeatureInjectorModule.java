/*
 * Pairs BoxEditDialog with an AndroidInjector type; FactoryImpl, as an AndroidInjector.Builder,
 * seeds the dialog instance before building that injector.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.dialogs.BoxEditDialog;

import dagger.android.AndroidInjector;

public abstract class BoxEditDialogFeatureInjectorModule {

    /** Subcomponent that injects {@link BoxEditDialog}. */
    public interface Factory extends AndroidInjector<BoxEditDialog> {

        abstract class FactoryImpl extends AndroidInjector.Builder<BoxEditDialog> {

        }
    }
}
