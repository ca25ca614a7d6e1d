/*
 * Exposes AddLinkModule.provideActivityFinisher as a Factory of ActivityFinisher; get() delegates
 * to provideActivityFinisher.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.navigation.ActivityFinisher;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Takes no providers; each get() calls provideActivityFinisher again and keeps nothing.
 */
public final class AddLinkActivityFinisherFactory implements Factory<ActivityFinisher> {
    private final AddLinkModule module;

    public AddLinkActivityFinisherFactory(AddLinkModule module){
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityFinisher get() {
        return provideActivityFinisher();
    }

    public ActivityFinisher provideActivityFinisher(){
        // checkNotNull passes the module's result through unchanged and throws
        // NullPointerException with the given message when it is null.
        return checkNotNull(module.provideActivityFinisher(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityFinisher> create(AddLinkModule module){
        return new AddLinkActivityFinisherFactory(module);
    }
}
