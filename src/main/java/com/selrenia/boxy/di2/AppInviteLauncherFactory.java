/*
 * Produces an AppInviteLauncher from ContactModule using a UserRepository and the bound Activity,
 * both fetched from their providers when get() is called. A null launcher from the module makes
 * get() throw NullPointerException instead of returning null.
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.repository.firebase.AppInviteLauncher;
import com.selrenia.boxy.usecase.UserRepository;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class AppInviteLauncherFactory implements Factory<AppInviteLauncher> {
    private final ContactModule module;

    /**
     * Provider of the UserRepository, passed as the first argument to provideAppInviteLauncher.
     */
    private final Provider<UserRepository> source;

    private final Provider<Activity> activity;

    public AppInviteLauncherFactory(
            ContactModule module,
            Provider<UserRepository> source,
            Provider<Activity> activity) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
        assert activity != null;
        this.activity = activity;
    }

    @Override
    public AppInviteLauncher get() {
        return provideAppInviteLauncher();
    }

    public AppInviteLauncher provideAppInviteLauncher(){
        // The repository is resolved before the activity, following Java's left-to-right argument
        // order.
        return checkNotNull(module.provideAppInviteLauncher(source.get(), activity.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppInviteLauncher> create(
            ContactModule module,
            Provider<UserRepository> source,
            Provider<Activity> activity){
        return new AppInviteLauncherFactory(module, source, activity);
    }
}
