/*
 * Injects dependencies into a ContactFragment that the caller has already created. create() only
 * forwards to the constructor, which keeps the four providers in final fields. injectMembers()
 * first rejects a null fragment. It then assigns the presenter, invitation sharer, adapter and
 * item event subject, in that order, taking each value from its provider at the moment of the
 * call.
 */
package com.selrenia.boxy.features.contact;

import com.selrenia.boxy.features.ContactItemEvent;
import com.selrenia.boxy.features.contact.adapter.ContactAdapter;
import com.selrenia.boxy.features.activityfactories.InvitationSharer;

/**
 * Fills four fields of a ContactFragment that already exists; it does not construct the fragment.
 */
public final class ContactFragmentMembersInjector implements dagger.MembersInjector<ContactFragment> {
  private final javax.inject.Provider<ContactListPresenter> contactListPresenterProvider;

  private final javax.inject.Provider<InvitationSharer> inviterProvider;

  private final javax.inject.Provider<ContactAdapter> contactAdapterProvider;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> itemEventSubjectProvider;

  public ContactFragmentMembersInjector(
      javax.inject.Provider<ContactListPresenter> contactListPresenterProvider,
      javax.inject.Provider<InvitationSharer> inviterProvider,
      javax.inject.Provider<ContactAdapter> contactAdapterProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> itemEventSubjectProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, inside injectMembers, after the fields assigned before it have already been
    // set.
    assert contactListPresenterProvider != null;
    this.contactListPresenterProvider = contactListPresenterProvider;
    assert inviterProvider != null;
    this.inviterProvider = inviterProvider;
    assert contactAdapterProvider != null;
    this.contactAdapterProvider = contactAdapterProvider;
    assert itemEventSubjectProvider != null;
    this.itemEventSubjectProvider = itemEventSubjectProvider;
  }

  public static dagger.MembersInjector<ContactFragment> create(
      javax.inject.Provider<ContactListPresenter> contactListPresenterProvider,
      javax.inject.Provider<InvitationSharer> inviterProvider,
      javax.inject.Provider<ContactAdapter> contactAdapterProvider,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> itemEventSubjectProvider) {
    return new ContactFragmentMembersInjector(contactListPresenterProvider, inviterProvider, contactAdapterProvider, itemEventSubjectProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    // A null fragment fails here, before any of the four providers is called.
    if (instance == null) {
      // The explicit throw works even with assertions disabled, unlike the constructor's checks.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every call, so injecting twice replaces all four fields with
    // whatever the providers return then.
    instance.contactListPresenter = contactListPresenterProvider.get();
    // Assignment order matters when a provider fails. For example, if inviterProvider throws,
    // contactListPresenter has already been replaced, while inviter, contactAdapter and
    // itemEventSubject keep their previous values.
    instance.inviter = inviterProvider.get();
    instance.contactAdapter = contactAdapterProvider.get();
    // The subject is assigned last, so it is only set once all three earlier providers have
    // succeeded.
    instance.itemEventSubject = itemEventSubjectProvider.get();
  }
}
