package com.selrenia.boxy.features.contact;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.usecase.AuthChecker;
import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.view.InvitationResponseHandler;

/**
 * Assigns the activity's fields directly, so those fields must stay visible to this package;
 * making one private breaks this class.
 */
public final class ContactListActivity_MembersInjector implements dagger.MembersInjector<ContactListActivity> {
  private final javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final javax.inject.Provider<AuthChecker> preferences;

  private final javax.inject.Provider<UserRepository> dispatchers;

  private final javax.inject.Provider<PreferenceStore> repository;

  private final javax.inject.Provider<InvitationResponseHandler> viewRegistry;

  public ContactListActivity_MembersInjector(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector,
      javax.inject.Provider<AuthChecker> preferences,
      javax.inject.Provider<UserRepository> dispatchers,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<InvitationResponseHandler> viewRegistry) {
    // The null checks hold only with assertions enabled; without them a null provider surfaces as
    // a NullPointerException inside a().
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert preferences != null;
    this.preferences = preferences;
    assert dispatchers != null;
    this.dispatchers = dispatchers;
    assert repository != null;
    this.repository = repository;
    assert viewRegistry != null;
    this.viewRegistry = viewRegistry;
  }

  public static dagger.MembersInjector<ContactListActivity> create(
      javax.inject.Provider<dagger.android.DispatchingAndroidInjector<Fragment>> fragmentInjector,
      javax.inject.Provider<AuthChecker> preferences,
      javax.inject.Provider<UserRepository> dispatchers,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<InvitationResponseHandler> viewRegistry) {
    return new ContactListActivity_MembersInjector(
        fragmentInjector, preferences, dispatchers, repository, viewRegistry);
  }

  @Override
  public void injectMembers(ContactListActivity instance) {
    // Rejects null before any provider is asked, so a failed call leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order; if one throws, the fields after it stay unset.
    instance.fragmentDispatchingAndroidInjector = fragmentInjector.get();
    instance.isLoggedIn = preferences.get();
    instance.sessionHelper = dispatchers.get();
    instance.prefs = repository.get();
    instance.invitationResponseHandler = viewRegistry.get();
  }
}
