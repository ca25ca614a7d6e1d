/*
 * Fills a SplashFragment's presenter field from a Provider<SplashPresenter>. It does not construct
 * the fragment, so the caller must create the fragment first and then call injectMembers.
 */
package com.selrenia.boxy.features.splashscreen.box;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<SplashPresenter> provider;

  public SplashFragmentMembersInjector(Provider<SplashPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SplashFragment> create(Provider<SplashPresenter> provider) {
    return new SplashFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Null instances are rejected before the provider is queried, so no presenter is built for
    // them.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
