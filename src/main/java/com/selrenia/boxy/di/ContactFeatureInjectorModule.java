/*
 * Names an AndroidInjector type for ContactFragment and an empty abstract Builder subclass;
 * neither adds members of its own.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.contact.ContactFragment;

import dagger.android.AndroidInjector;

public abstract class ContactFeatureInjectorModule {

    public interface Factory extends AndroidInjector<ContactFragment> {
        abstract class FactoryImpl extends AndroidInjector.Builder<ContactFragment> {
        }
    }
}
