/*
 * Pairs LinkEditDialog with its AndroidInjector; the abstract FactoryImpl builder accepts the
 * dialog through seedInstance and produces the injector from build().
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.dialogs.LinkEditDialog;

import dagger.android.AndroidInjector;

public abstract class LinkEditDialogFeatureInjectorModule {

    /** Subcomponent that injects {@link LinkEditDialog}. */
    public interface Factory extends AndroidInjector<LinkEditDialog> {

        abstract class FactoryImpl extends AndroidInjector.Builder<LinkEditDialog> {

        }
    }
}
