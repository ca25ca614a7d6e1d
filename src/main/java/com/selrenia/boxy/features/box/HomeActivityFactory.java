package com.selrenia.boxy.features.box;

import com.selrenia.boxy.features.home.HomeActivity;

/**
 * Wraps the HomeActivity provider. Each get() creates a new ShareNavigator and returns it without
 * any injector step.
 */
public final class HomeActivityFactory implements a.b.c_2<ShareNavigator> {
  private final javax.a.a_2<HomeActivity> activity;

  public HomeActivityFactory(javax.a.a_2<HomeActivity> activity) {
    assert activity != null;
    this.activity = activity;
  }

  @Override
  public ShareNavigator c() {
    return get();
  }

  public ShareNavigator get() {
    return new ShareNavigator(activity.c());
  }

  public static a.b.c_2<ShareNavigator> create(
      javax.a.a_2<HomeActivity> activity) {
    return new HomeActivityFactory(activity);
  }
}
