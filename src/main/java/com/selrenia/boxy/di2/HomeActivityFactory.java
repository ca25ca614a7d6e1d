/*
 * Binds the generic android Activity type to the current HomeActivity by passing it through
 * HomeModule.provideActivity; the activity is fetched from its provider on each get().
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.features.home.HomeActivity;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class HomeActivityFactory implements Factory<Activity> {
    private final HomeModule module;

    /**
     * HomeViewFactory takes a provider of this same HomeActivity type.
     */
    private final Provider<HomeActivity> activitySource;

    public HomeActivityFactory(HomeModule module,  Provider<HomeActivity> activitySource) {
        assert module != null;
        this.module = module;
        assert activitySource != null;
        this.activitySource = activitySource;
    }

    @Override
    public Activity get() {
        return provideHomeActivity();
    }

    public Activity provideHomeActivity(){
        // A null Activity from the module throws NullPointerException here instead of being
        // returned.
        return checkNotNull(module.provideActivity(activitySource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(HomeModule module,  Provider<HomeActivity> activitySource){
        return new HomeActivityFactory(module, activitySource);
    }
}
