/*
 * Builds an ExploreNavigator by handing the ExploreActivity from its provider to
 * ExploreModule.provideExploreDialogs on every get().
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.explore.ExploreActivity;
import com.selrenia.boxy.navigation.ExploreNavigator;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class ExploreNavigatorFactory implements Factory<ExploreNavigator> {
    private final ExploreModule module;

    /**
     * Provider of the concrete ExploreActivity rather than the generic Activity binding, so the
     * module receives the explore screen type directly.
     */
    private final Provider<ExploreActivity> activitySource;

    public ExploreNavigatorFactory(ExploreModule module, Provider<ExploreActivity> activitySource) {
        assert module != null;
        this.module = module;
        assert activitySource != null;
        this.activitySource = activitySource;
    }

    @Override
    public ExploreNavigator get() {
        return provideExploreNavigator();
    }

    public ExploreNavigator provideExploreNavigator(){
        // The module's result is returned as is; only a null result is intercepted, throwing
        // NullPointerException.
        return checkNotNull(module.provideExploreDialogs(activitySource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreNavigator> create(ExploreModule module, Provider<ExploreActivity> activitySource){
        return new ExploreNavigatorFactory(module, activitySource);
    }
}
