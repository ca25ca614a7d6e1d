/*
 * Supplies the PublishSubject<ContactItemEvent> from ContactModule.provideContactEvents through
 * provideFeatureInjector, rejecting a null subject with NullPointerException.
 */
package com.selrenia.boxy.di2;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.ContactItemEvent;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class ContactEventsFactory implements Factory<PublishSubject<ContactItemEvent>> {

    private final ContactModule module;

    public ContactEventsFactory(ContactModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PublishSubject<ContactItemEvent> get() {
        return provideFeatureInjector();
    }

    public PublishSubject<ContactItemEvent> provideFeatureInjector(){
        // The module is called again on every get(), so contact item events share one subject only
        // if the module or an enclosing scope returns the same instance.
        return checkNotNull(module.provideContactEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishSubject<ContactItemEvent>> create(ContactModule module){
        return new ContactEventsFactory(module);
    }
}
