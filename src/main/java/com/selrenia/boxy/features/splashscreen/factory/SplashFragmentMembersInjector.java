/*
 * Wires a SplashFragment after the fragment already exists, rather than building it. The provider
 * is fixed when the injector is made, either through create or the public constructor, which
 * behave the same, and injectMembers can run again on the same fragment.
 */
package com.selrenia.boxy.features.splashscreen.factory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Targets SplashFragment. Each call replaces its presenter with whatever presenterProvider
 * returns, and a null fragment throws NullPointerException.
 */
public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashFragmentMembersInjector(Provider<SplashPresenter> presenterProvider) {
    // This check runs only with assertions enabled; otherwise a null provider shows up later as a
    // NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned directly, so it must be visible from this package.
    instance.presenter = presenterProvider.get();
  }
}
