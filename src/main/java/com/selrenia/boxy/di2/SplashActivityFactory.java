/*
 * Exposes the SplashScreenActivity as a plain android Activity through
 * SplashActivityModule.provideActivity, fetching the activity from its provider on every get().
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.features.splashscreen.SplashScreenActivity;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class SplashActivityFactory implements Factory<Activity> {
    /**
     * DataInitializerFactory uses this same module type to build a DataInitializer that takes an
     * Activity among its other dependencies.
     */
    private final SplashActivityModule module;

    private final Provider<SplashScreenActivity> activitySource;

    public SplashActivityFactory(SplashActivityModule module, Provider<SplashScreenActivity> activitySource) {
        assert module != null;
        this.module = module;
        assert activitySource != null;
        this.activitySource = activitySource;
    }

    @Override
    public Activity get() {
        return provideSplashActivity();
    }

    public Activity provideSplashActivity(){
        // checkNotNull rejects a null Activity from the module with NullPointerException.
        return checkNotNull(module.provideActivity(activitySource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(SplashActivityModule module, Provider<SplashScreenActivity> activitySource){
        return new SplashActivityFactory(module, activitySource);
    }
}
