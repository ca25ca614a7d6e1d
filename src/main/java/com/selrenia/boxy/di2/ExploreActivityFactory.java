/*
 * Exposes the running ExploreActivity as a plain android Activity by passing it through
 * ExploreActivityModule.provideActivity each time get() is called.
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.features.explore.ExploreActivity;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class ExploreActivityFactory implements Factory<Activity> {
    private final ExploreActivityModule module;

    /**
     * Provider of the concrete explore screen; read only inside provideExploreActivity, never in
     * the constructor.
     */
    private final Provider<ExploreActivity> activitySource;

    public ExploreActivityFactory(ExploreActivityModule module,  Provider<ExploreActivity> activitySource) {
        assert module != null;
        this.module = module;
        assert activitySource != null;
        this.activitySource = activitySource;
    }

    @Override
    public Activity get() {
        return provideExploreActivity();
    }

    public Activity provideExploreActivity(){
        // A null from the module throws NullPointerException with the @Provides message instead of
        // being returned.
        return checkNotNull(module.provideActivity(activitySource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ExploreActivityModule module,  Provider<ExploreActivity> activitySource){
        return new ExploreActivityFactory(module, activitySource);
    }
}
