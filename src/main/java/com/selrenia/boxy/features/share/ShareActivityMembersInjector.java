/*
 * Sets the fragment-dispatching Android injector field on a ShareActivity that already exists. The
 * value is taken from the provider on every injectMembers call.
 */
package com.selrenia.boxy.features.share;

import dagger.android.DispatchingAndroidInjector;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivityMembersInjector implements MembersInjector<ShareActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public ShareActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<ShareActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new ShareActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    // A null activity is rejected up front with a NullPointerException, so the provider is never
    // called in that case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentDispatchingAndroidInjector = fragmentInjectorProvider.get();
  }
}
