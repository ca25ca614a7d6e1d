/*
 * Fills the prefs field of an already built UserRepository. It asks the PreferenceStore provider
 * again on each injectMembers call, so whether repositories share one store depends on that
 * provider.
 */
package com.selrenia.boxy.usecase;

import com.selrenia.boxy.repository.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepositoryMembersInjector implements MembersInjector<UserRepository> {
  private final Provider<PreferenceStore> prefsProvider;

  public UserRepositoryMembersInjector(Provider<PreferenceStore> prefsProvider) {
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<UserRepository> create(Provider<PreferenceStore> prefsProvider) {
    return new UserRepositoryMembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(UserRepository instance) {
    // A null target is refused with a NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.prefs = prefsProvider.get();
  }
}
