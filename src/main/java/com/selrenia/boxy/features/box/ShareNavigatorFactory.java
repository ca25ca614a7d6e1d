/*
 * Builds a ShareNavigator around the HomeActivity returned by its provider, constructing a new
 * navigator on every get() call.
 */
package com.selrenia.boxy.features.box;

import com.selrenia.boxy.features.home.HomeActivity;

public final class ShareNavigatorFactory implements dagger.internal.Factory<ShareNavigator> {
  private final javax.inject.Provider<HomeActivity> activity;

  public ShareNavigatorFactory(javax.inject.Provider<HomeActivity> activity) {
    // With assertions off, a null provider fails only when get() runs.
    assert activity != null;
    this.activity = activity;
  }

  @Override
  public ShareNavigator get() {
    return new ShareNavigator(activity.get());
  }

  public static dagger.internal.Factory<ShareNavigator> create(
      javax.inject.Provider<HomeActivity> activity) {
    return new ShareNavigatorFactory(activity);
  }
}
