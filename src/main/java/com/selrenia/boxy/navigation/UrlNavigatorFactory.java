/*
 * Produces a fresh UrlNavigator per get() from the Activity the provider supplies at that call;
 * create and the public constructor build the factory identically.
 */
package com.selrenia.boxy.navigation;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlNavigatorFactory implements Factory<UrlNavigator> {
  private final Provider<Activity> activityProvider;

  public UrlNavigatorFactory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    // Asserts fire only with assertions enabled.
    this.activityProvider = activityProvider;
  }

  @Override
  public UrlNavigator get() {
    return new UrlNavigator(activityProvider.get());
  }

  public static Factory<UrlNavigator> create(Provider<Activity> activityProvider) {
    return new UrlNavigatorFactory(activityProvider);
  }
}
