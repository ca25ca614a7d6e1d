/*
 * Produces the HomeView by giving the HomeActivity from its provider to HomeModule.provideHomeView
 * each time get() runs, turning a null result into NullPointerException.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.home.HomeActivity;
import com.selrenia.boxy.features.home.HomeView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class HomeViewFactory implements Factory<HomeView> {
    private final HomeModule module;

    /**
     * The view is derived from the concrete HomeActivity, not from a fragment as in the box,
     * contact and explore view factories.
     */
    private final Provider<HomeActivity> activitySource;

    public HomeViewFactory(HomeModule module, Provider<HomeActivity> activitySource) {
        assert module != null;
        this.module = module;
        assert activitySource != null;
        this.activitySource = activitySource;
    }

    @Override
    public HomeView get() {
        return provideHomeView();
    }

    public HomeView provideHomeView(){
        return checkNotNull(module.provideHomeView(activitySource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeView> create(HomeModule module, Provider<HomeActivity> activitySource){
        return new HomeViewFactory(module, activitySource);
    }
}
