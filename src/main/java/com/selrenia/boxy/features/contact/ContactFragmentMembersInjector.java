package com.selrenia.boxy.features.contact;

import com.selrenia.boxy.features.ContactItemEvent;
import com.selrenia.boxy.features.contact.adapter.ContactAdapter;
import com.selrenia.boxy.features.activityfactories.InvitationSharer;

/**
 * Fills four fields of a ContactFragment that already exists; it does not construct the fragment.
 */
public final class ContactFragmentMembersInjector implements dagger.MembersInjector<ContactFragment> {
  private final javax.inject.Provider<ContactListPresenter> contactListProvider;

  private final javax.inject.Provider<InvitationSharer> settings;

  private final javax.inject.Provider<ContactAdapter> searchState;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> eventSource;

  public ContactFragmentMembersInjector(
      javax.inject.Provider<ContactListPresenter> contactListProvider,
      javax.inject.Provider<InvitationSharer> settings,
      javax.inject.Provider<ContactAdapter> searchState,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> eventSource) {
    assert contactListProvider != null;
    this.contactListProvider = contactListProvider;
    assert settings != null;
    this.settings = settings;
    assert searchState != null;
    this.searchState = searchState;
    assert eventSource != null;
    this.eventSource = eventSource;
  }

  public static dagger.MembersInjector<ContactFragment> create(
      javax.inject.Provider<ContactListPresenter> contactListProvider,
      javax.inject.Provider<InvitationSharer> settings,
      javax.inject.Provider<ContactAdapter> searchState,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> eventSource) {
    return new ContactFragmentMembersInjector(contactListProvider, settings, searchState, eventSource);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // A null fragment fails here, before any of the four providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every call, so injecting twice replaces all four fields with
    // whatever the providers return then.
    instance.contactListPresenter = contactListProvider.get();
    instance.inviter = settings.get();
    instance.contactAdapter = searchState.get();
    instance.itemEventSubject = eventSource.get();
  }
}
