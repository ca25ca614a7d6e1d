/*
 * Builds a new ContactListNavigator on each get() around the Activity the provider returns at that
 * moment, so two navigators share an Activity only if the provider hands out the same one.
 */
package com.selrenia.boxy.navigation;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactListNavigatorFactory implements Factory<ContactListNavigator> {
  private final Provider<Activity> activityProvider;

  public ContactListNavigatorFactory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public ContactListNavigator get() {
    // Nothing is cached here; each get() asks the provider once.
    return new ContactListNavigator(activityProvider.get());
  }

  public static Factory<ContactListNavigator> create(Provider<Activity> activityProvider) {
    return new ContactListNavigatorFactory(activityProvider);
  }
}
