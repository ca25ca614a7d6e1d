/*
 * Assigns a UsernameSplashPresenter from the stored provider to an existing
 * UsernameSplashFragment's presenter field. Each injectMembers call asks the provider again, so
 * repeated injection replaces the field with whatever the provider returns that time.
 */
package com.selrenia.boxy.features.splashscreen.contract;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UsernameSplashFragmentMembersInjector implements MembersInjector<UsernameSplashFragment> {
  private final Provider<UsernameSplashPresenter> provider;

  public UsernameSplashFragmentMembersInjector(Provider<UsernameSplashPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UsernameSplashFragment> create(Provider<UsernameSplashPresenter> provider) {
    return new UsernameSplashFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(UsernameSplashFragment instance) {
    // A null fragment throws NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
