/*
 * Supplies AddContactNavigator instances by handing the bound Activity to ContactModule and
 * rejecting a null result. The Activity is looked up inside provideAddContactNavigator, not in the
 * constructor, so it is resolved only when a navigator is requested.
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.navigation.AddContactNavigator;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Builds an AddContactNavigator from the bound Activity. Each get() resolves the activity again
 * and calls provideAddContactNavigator anew.
 */
public final class AddContactNavigatorFactory implements Factory<AddContactNavigator> {
    private final ContactModule module;

    private final Provider<Activity> activity;

    public AddContactNavigatorFactory(
            ContactModule module,
            Provider<Activity> activity) {
        // These asserts run only when the JVM has assertions enabled; without them a null argument
        // is stored and fails later as a NullPointerException on get().
        assert module != null;
        this.module = module;
        assert activity != null;
        this.activity = activity;
    }

    @Override
    public AddContactNavigator get() {
        return provideAddContactNavigator();
    }

    public AddContactNavigator provideAddContactNavigator(){
        return checkNotNull(module.provideAddContactNavigator(activity.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddContactNavigator> create(
            ContactModule module,
            Provider<Activity> activity){
        return new AddContactNavigatorFactory(module, activity);
    }
}
