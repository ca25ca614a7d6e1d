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
public final class ContactListActivity_MembersInjector implements a.a_2<ContactListActivity> {
  private final javax.a.a_2<a.a.c_2<Fragment>> fragmentInjector;

  private final javax.a.a_2<AuthChecker> preferences;

  private final javax.a.a_2<UserRepository> dispatchers;

  private final javax.a.a_2<PreferenceStore> repository;

  private final javax.a.a_2<InvitationResponseHandler> viewRegistry;

  public ContactListActivity_MembersInjector(
      javax.a.a_2<a.a.c_2<Fragment>> fragmentInjector,
      javax.a.a_2<AuthChecker> preferences,
      javax.a.a_2<UserRepository> dispatchers,
      javax.a.a_2<PreferenceStore> repository,
      javax.a.a_2<InvitationResponseHandler> viewRegistry) {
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

  public static a.a_2<ContactListActivity> create(
      javax.a.a_2<a.a.c_2<Fragment>> fragmentInjector,
      javax.a.a_2<AuthChecker> preferences,
      javax.a.a_2<UserRepository> dispatchers,
      javax.a.a_2<PreferenceStore> repository,
      javax.a.a_2<InvitationResponseHandler> viewRegistry) {
    return new ContactListActivity_MembersInjector(
        fragmentInjector, preferences, dispatchers, repository, viewRegistry);
  }

  @Override
  public void a(ContactListActivity instance) {
    // Rejects null before any provider is asked, so a failed call leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in this order; if one throws, the fields after it stay unset.
    instance.fragmentInjector = fragmentInjector.c();
    instance.loggedInCheck = preferences.c();
    instance.sessionHelper = dispatchers.c();
    instance.prefs = repository.c();
    instance.invitationResponseHandler = viewRegistry.c();
  }
}
