/*
 * Sets two fields on an existing FirebaseAccountManager: prefs from a PreferenceStore provider and
 * invalidator from a SessionCleaner provider. Both providers are stored at construction and read
 * only when injectMembers runs, once each per call.
 */
package com.selrenia.boxy.repository.firebase;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selrenia.boxy.repository.PreferenceStore;

public final class FirebaseAccountManagerMembersInjector implements MembersInjector<FirebaseAccountManager> {
  private final Provider<PreferenceStore> prefsProvider;

  private final Provider<SessionCleaner> invalidatorProvider;

  public FirebaseAccountManagerMembersInjector(Provider<PreferenceStore> prefsProvider,
      Provider<SessionCleaner> invalidatorProvider) {  
    // With assertions disabled these checks are skipped, and a null provider is kept until
    // injectMembers dereferences it.
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert invalidatorProvider != null;
    this.invalidatorProvider = invalidatorProvider;
  }

  public static MembersInjector<FirebaseAccountManager> create(
      Provider<PreferenceStore> prefsProvider, Provider<SessionCleaner> invalidatorProvider) {
    return new FirebaseAccountManagerMembersInjector(prefsProvider, invalidatorProvider);
  }

  @Override
  public void injectMembers(FirebaseAccountManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // prefs is set before invalidator; if the SessionCleaner provider throws, the manager keeps
    // the new prefs and its invalidator is left unchanged.
    instance.prefs = prefsProvider.get();
    instance.invalidator = invalidatorProvider.get();
  }

}
