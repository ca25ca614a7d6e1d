/*
 * Produces a ContactView from a ContactFragment through ContactModule.provideContactView; the
 * fragment provider is queried on every get() and the factory holds no instance of its own.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.contact.ContactFragment;
import com.selrenia.boxy.features.contact.ContactView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class ContactViewFactory implements Factory<ContactView> {
    private final ContactModule module;

    private final Provider<ContactFragment> source;

    public ContactViewFactory(ContactModule module, Provider<ContactFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public ContactView get() {
        return provideContactPresenter();
    }

    public ContactView provideContactPresenter(){
        // checkNotNull turns a null view from the module into a NullPointerException carrying the
        // @Provides message.
        return checkNotNull(module.provideContactView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactView> create(ContactModule module, Provider<ContactFragment> source){
        return new ContactViewFactory(module, source);
    }
}
