/*
 * Gives ContactListActivity its AndroidInjector contract; the abstract FactoryImpl extends
 * AndroidInjector.Builder, so create(activity) seeds the activity and then calls build().
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.features.contact.ContactListActivity;

import dagger.android.AndroidInjector;

public abstract class ContactListActivityInjectorModule {

    /** Subcomponent that injects {@link ContactListActivity}. */
    public interface Factory extends AndroidInjector<ContactListActivity> {

        abstract class FactoryImpl extends AndroidInjector.Builder<ContactListActivity> {

        }
    }
}
