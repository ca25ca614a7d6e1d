package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.navigation.AddContactNavigator;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Builds an AddContactNavigator from the bound Activity. Each get() resolves the activity again
 * and calls provideContactDialogs anew.
 */
public final class NavigatorFactory implements Factory<AddContactNavigator> {
    private final ContactModule module;

    private final Provider<Activity> activity;

    public NavigatorFactory(
            ContactModule module,
            Provider<Activity> activity) {
        // These checks run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert activity != null;
        this.activity = activity;
    }

    @Override
    public AddContactNavigator get() {
        return provideNavigator();
    }

    /**
     * A null result throws NullPointerException with the fixed message.
     */
    public AddContactNavigator provideNavigator(){
        return checkNotNull(module.provideContactDialogs(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddContactNavigator> create(
            ContactModule module,
            Provider<Activity> activity){
        return new NavigatorFactory(module, activity);
    }
}
