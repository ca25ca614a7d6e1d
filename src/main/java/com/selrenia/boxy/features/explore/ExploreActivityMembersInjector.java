package com.selrenia.boxy.features.explore;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.navigation.UrlNavigator;

/**
 * Fills two ExploreActivity fields.
 */
public final class ExploreActivityMembersInjector implements a.a_2<ExploreActivity> {
    private final javax.a.a_2<a.a.c_2<Fragment>> fragmentInjector;
    /**
     * The UrlNavigator from this provider is stored in activity.internalBrowser.
     */
    private final javax.a.a_2<UrlNavigator> appSettings;

    public ExploreActivityMembersInjector(javax.a.a_2<a.a.c_2<Fragment>> fragmentInjector, javax.a.a_2<UrlNavigator> appSettings) {
        assert fragmentInjector != null;

        this.fragmentInjector = fragmentInjector;
        assert appSettings != null;

        this.appSettings = appSettings;
    }

    public static a.a_2<ExploreActivity> create(javax.a.a_2<a.a.c_2<Fragment>> fragmentInjector, javax.a.a_2<UrlNavigator> appSettings) {
        return new ExploreActivityMembersInjector(fragmentInjector, appSettings);
    }

    @Override
    public void a(ExploreActivity activity) {
        // Null is rejected before either provider is queried.
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        activity.fragmentInjector = this.fragmentInjector.c();
        // If this provider throws, fragmentInjector has already been assigned.
        activity.internalBrowser = this.appSettings.c();
    }


}
