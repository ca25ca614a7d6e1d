/*
 * Fills five fields of an existing ContactListActivity from five providers, with one get() per
 * field on every injectMembers() call. Whether the activity receives shared or fresh objects
 * therefore depends on each provider. The instance is built elsewhere and this injector only
 * assigns fields. create() forwards to the constructor, whose parameter order decides which field
 * each provider feeds.
 */
package com.selrenia.boxy.features.contact;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.usecase.AuthChecker;
import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.view.InvitationResponseHandler;

public final class ContactListActivity_MembersInjector implements dagger.MembersInjector<ContactListActivity> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final javax.inject.Provider<AuthChecker> authCheckerProvider;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  private final javax.inject.Provider<InvitationResponseHandler> invitationResponseHandlerProvider;

  public ContactListActivity_MembersInjector(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector,
      javax.inject.Provider<AuthChecker> authCheckerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<InvitationResponseHandler> invitationResponseHandlerProvider) {
    // The null checks hold only with assertions enabled; without them a null provider surfaces as
    // a NullPointerException inside injectMembers().
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert authCheckerProvider != null;
    this.authCheckerProvider = authCheckerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert invitationResponseHandlerProvider != null;
    this.invitationResponseHandlerProvider = invitationResponseHandlerProvider;
  }

  public static dagger.MembersInjector<ContactListActivity> create(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector,
      javax.inject.Provider<AuthChecker> authCheckerProvider,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<InvitationResponseHandler> invitationResponseHandlerProvider) {
    // Arguments pass straight through in the same order as the constructor's parameters.
    return new ContactListActivity_MembersInjector(
        fragmentInjector, authCheckerProvider, userRepositoryProvider, preferenceStoreProvider, invitationResponseHandlerProvider);
  }

  @Override
  public void injectMembers(ContactListActivity instance) {
    // Rejects a null target before any provider is read, so a null call leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one at a time in this order, so if a later provider throws, the fields above
    // are already assigned and the activity is left partly injected.
    instance.fragmentDispatchingAndroidInjector = fragmentInjector.get();
    instance.authChecker = authCheckerProvider.get();
    // The UserRepository provider feeds the field named sessionHelper, so a change to either side
    // must keep the two in step.
    instance.sessionHelper = userRepositoryProvider.get();
    instance.prefs = preferenceStoreProvider.get();
    instance.invitationResponseHandler = invitationResponseHandlerProvider.get();
  }
}
