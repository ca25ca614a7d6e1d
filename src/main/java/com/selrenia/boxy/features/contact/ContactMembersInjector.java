package com.selrenia.boxy.features.contact;

import com.selrenia.boxy.features.ContactItemEvent;
import com.selrenia.boxy.features.contact.adapter.ContactAdapter;
import com.selrenia.boxy.features.activityfactories.InvitationSharer;

/**
 * Fills four fields of a ContactFragment that already exists; it does not construct the fragment.
 */
public final class ContactMembersInjector implements a.a_2<ContactFragment> {
  private final javax.a.a_2<ContactListPresenter> contactListProvider;

  private final javax.a.a_2<InvitationSharer> settings;

  private final javax.a.a_2<ContactAdapter> searchState;

  private final javax.a.a_2<b.b.j.b_2<ContactItemEvent>> eventSource;

  public ContactMembersInjector(
      javax.a.a_2<ContactListPresenter> contactListProvider,
      javax.a.a_2<InvitationSharer> settings,
      javax.a.a_2<ContactAdapter> searchState,
      javax.a.a_2<b.b.j.b_2<ContactItemEvent>> eventSource) {
    assert contactListProvider != null;
    this.contactListProvider = contactListProvider;
    assert settings != null;
    this.settings = settings;
    assert searchState != null;
    this.searchState = searchState;
    assert eventSource != null;
    this.eventSource = eventSource;
  }

  public static a.a_2<ContactFragment> create(
      javax.a.a_2<ContactListPresenter> contactListProvider,
      javax.a.a_2<InvitationSharer> settings,
      javax.a.a_2<ContactAdapter> searchState,
      javax.a.a_2<b.b.j.b_2<ContactItemEvent>> eventSource) {
    return new ContactMembersInjector(contactListProvider, settings, searchState, eventSource);
  }

  @Override
  public void a(ContactFragment instance) {
    // A null fragment fails here, before any of the four providers is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every call, so injecting twice replaces all four fields with
    // whatever the providers return then.
    instance.presenter = contactListProvider.c();
    instance.inviter = settings.c();
    instance.adapter = searchState.c();
    instance.itemEventSubject = eventSource.c();
  }
}
