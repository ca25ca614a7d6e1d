/*
 * Gives an already created UsernameFragment its presenter by reading one UsernamePresenter from
 * the provider at injection time. The fragment must be constructed before injectMembers is called.
 */
package com.selrenia.boxy.features.splashscreen.routing;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UsernameFragmentMembersInjector implements MembersInjector<UsernameFragment> {
  private final Provider<UsernamePresenter> provider;

  public UsernameFragmentMembersInjector(Provider<UsernamePresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<UsernameFragment> create(Provider<UsernamePresenter> provider) {
    return new UsernameFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(UsernameFragment instance) {
    // Checking for null first keeps the provider from being invoked for a call that would fail
    // anyway.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

}
