/*
 * Sets the presenter field of an already built SignInFragment to whatever the provider returns,
 * asking the provider again on every injectMembers() call; a null fragment throws
 * NullPointerException before the provider is read.
 */
package com.selrenia.boxy.features.signin;

public final class SignInFragmentMembersInjector implements dagger.MembersInjector<SignInFragment> {
  private final javax.inject.Provider<SignInPresenter> provider;

  public SignInFragmentMembersInjector(javax.inject.Provider<SignInPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static dagger.MembersInjector<SignInFragment> create(javax.inject.Provider<SignInPresenter> provider) {
    return new SignInFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }
}
