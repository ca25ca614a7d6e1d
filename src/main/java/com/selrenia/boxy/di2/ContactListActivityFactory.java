/*
 * Binds the generic android Activity type to the current ContactListActivity. The concrete
 * activity comes from its provider and passes through ContactListActivityModule.provideActivity
 * each time get() is called.
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.features.contact.ContactListActivity;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class ContactListActivityFactory implements Factory<Activity> {
    private final ContactListActivityModule module;

    private final Provider<ContactListActivity> activitySource;

    public ContactListActivityFactory(ContactListActivityModule module,  Provider<ContactListActivity> activitySource) {
        assert module != null;
        this.module = module;
        assert activitySource != null;
        this.activitySource = activitySource;
    }

    @Override
    public Activity get() {
        return provideContactListActivity();
    }

    public Activity provideContactListActivity(){
        // The widening to Activity happens in the module call; a null activity from the module
        // throws NullPointerException here rather than being returned.
        return checkNotNull(module.provideActivity(activitySource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ContactListActivityModule module,  Provider<ContactListActivity> activitySource){
        return new ContactListActivityFactory(module, activitySource);
    }
}
