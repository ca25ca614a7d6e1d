/*
 * Fills the activity and service injector fields of a BoxApplication from two providers. The
 * constructor and create only store the providers. Nothing is resolved until injectMembers runs.
 * That call asks each provider once, activity first and then service, and writes the results
 * straight into the instance's fields.
 */
package com.selrenia.boxy;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BoxApplicationMembersInjector implements MembersInjector<BoxApplication> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

  public BoxApplicationMembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // first fails inside injectMembers.
    assert activityInjectorProvider != null;
    this.activityInjectorProvider = activityInjectorProvider;
    assert serviceInjectorProvider != null;
    this.serviceInjectorProvider = serviceInjectorProvider;
  }

  public static MembersInjector<BoxApplication> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
    return new BoxApplicationMembersInjector(activityInjectorProvider, serviceInjectorProvider);
  }

  @Override
  public void injectMembers(BoxApplication instance) {
    // A null instance fails here with a clear message before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dispatchingActivityInjector = activityInjectorProvider.get();
    instance.dispatchingServiceInjector = serviceInjectorProvider.get();
  }
}
