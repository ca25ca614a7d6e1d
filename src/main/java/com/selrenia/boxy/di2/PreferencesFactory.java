package com.selrenia.boxy.di2;

import com.selrenia.boxy.navigation.ActivityFinisher;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

/**
 * Takes no providers; each get() calls provideActivityDialogs again and keeps nothing.
 */
public final class PreferencesFactory implements Factory<ActivityFinisher> {
    private final AddLinkModule module;

    public PreferencesFactory(AddLinkModule module){
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityFinisher get() {
        return providePreferences();
    }

    /**
     * A null result from the module throws NullPointerException with the fixed message.
     */
    public ActivityFinisher providePreferences(){
        return checkNotNull(module.provideActivityDialogs(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityFinisher> create(AddLinkModule module){
        return new PreferencesFactory(module);
    }
}
