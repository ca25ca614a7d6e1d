/*
 * Injects two fields into an already created SplashScreenActivity: the PreferenceStore into prefs
 * and the fragment-dispatching Android injector into its own field. Both are read from their
 * providers on each injectMembers call.
 */
package com.selrenia.boxy.features.splashscreen;

import dagger.android.DispatchingAndroidInjector;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.repository.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivityMembersInjector
    implements MembersInjector<SplashScreenActivity> {
  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public SplashScreenActivityMembersInjector(
      Provider<PreferenceStore> repositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<PreferenceStore> repositoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new SplashScreenActivityMembersInjector(repositoryProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // A null activity throws before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // prefs is set before the fragment injector. If repositoryProvider throws, neither field is
    // changed by this call.
    instance.prefs = repositoryProvider.get();
    instance.fragmentDispatchingAndroidInjector = fragmentInjectorProvider.get();
  }
}
