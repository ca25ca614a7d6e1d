/*
 * Fills two fields of an ExploreActivity from stored providers: a DispatchingAndroidInjector for
 * Fragment, and a UrlNavigator. create() wraps the constructor, and injectMembers reassigns both
 * fields each time it is called.
 */
package com.selrenia.boxy.features.explore;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.navigation.UrlNavigator;

public final class ExploreActivityMembersInjector implements dagger.MembersInjector<ExploreActivity> {
    private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;
    private final javax.inject.Provider<UrlNavigator> internalBrowserProvider;

    /**
     * Asserts run only with -ea. Otherwise a null provider is kept and fails at the first
     * injectMembers call.
     */
    public ExploreActivityMembersInjector(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<UrlNavigator> internalBrowserProvider) {
        assert fragmentInjector != null;

        this.fragmentInjector = fragmentInjector;
        assert internalBrowserProvider != null;

        this.internalBrowserProvider = internalBrowserProvider;
    }

    public static dagger.MembersInjector<ExploreActivity> create(javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector, javax.inject.Provider<UrlNavigator> internalBrowserProvider) {
        return new ExploreActivityMembersInjector(fragmentInjector, internalBrowserProvider);
    }

    @Override
    public void injectMembers(ExploreActivity activity) {
        if (activity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Both fields are assigned directly, so they must stay visible to this package.
        // fragmentInjector is queried before internalBrowserProvider.
        activity.fragmentDispatchingAndroidInjector = this.fragmentInjector.get();
        activity.internalBrowser = this.internalBrowserProvider.get();
    }


}
