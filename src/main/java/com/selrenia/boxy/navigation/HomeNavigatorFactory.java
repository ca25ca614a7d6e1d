/*
 * Creates a HomeNavigator on every get(), built around the HomeActivity the provider returns at
 * that call. No instance is kept, so repeated calls give separate navigators.
 */
package com.selrenia.boxy.navigation;

import com.selrenia.boxy.features.home.HomeActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeNavigatorFactory implements Factory<HomeNavigator> {
  private final Provider<HomeActivity> activityProvider;

  public HomeNavigatorFactory(Provider<HomeActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HomeNavigator get() {
    // The provider is asked once per call, after construction of the factory, not before.
    return new HomeNavigator(activityProvider.get());
  }

  public static Factory<HomeNavigator> create(Provider<HomeActivity> activityProvider) {
    return new HomeNavigatorFactory(activityProvider);
  }
}
