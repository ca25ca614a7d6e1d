package com.selrenia.boxy.di;

import com.selrenia.boxy.features.contact.ContactFragment;

import dagger.android.AndroidInjector;

public abstract class SubcomponentModule {

    /**
     * Injector for ContactFragment. Its Builder is seeded with the fragment instance to inject.
     */
    public interface ContactSubcomponent extends AndroidInjector<ContactFragment> {
        abstract class Builder extends AndroidInjector.Builder<ContactFragment> {
        }
    }
}
