/*
 * Hands out a new SplashScreenNavigator on each get(), wrapping the SplashScreenActivity the
 * provider returns at that moment. The splash presenter factories in this code ask for a
 * SplashScreenNavigator provider, which this factory can serve.
 */
package com.selrenia.boxy.navigation;

import com.selrenia.boxy.features.splashscreen.SplashScreenActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenNavigatorFactory implements Factory<SplashScreenNavigator> {
  private final Provider<SplashScreenActivity> activityProvider;

  public SplashScreenNavigatorFactory(Provider<SplashScreenActivity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashScreenNavigator get() {
    // No caching here, so presenters share a navigator only through a caching provider.
    return new SplashScreenNavigator(activityProvider.get());
  }

  public static Factory<SplashScreenNavigator> create(Provider<SplashScreenActivity> activityProvider) {
    return new SplashScreenNavigatorFactory(activityProvider);
  }
}
