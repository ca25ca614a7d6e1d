/*
 * Injects an AddContactActivity's presenter, view and invitation response handler from three
 * providers. The providers are stored at construction, through the constructor or create, and are
 * read only in injectMembers. That method asks each provider once per call, in the order
 * presenter, view, handler. A second call overwrites all three fields with whatever the providers
 * return then.
 */
package com.selrenia.boxy.activity;

import com.selrenia.boxy.contract.ContactSearchView;
import com.selrenia.boxy.factories.InvitePresenter;
import com.selrenia.boxy.view.InvitationResponseHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddContactActivityMembersInjector
    implements MembersInjector<AddContactActivity> {
  private final Provider<InvitePresenter> presenterProvider;

  private final Provider<ContactSearchView> viewProvider;

  private final Provider<InvitationResponseHandler> invitationResponseHandlerProvider;

  public AddContactActivityMembersInjector(
      Provider<InvitePresenter> presenterProvider,
      Provider<ContactSearchView> viewProvider,
      Provider<InvitationResponseHandler> invitationResponseHandlerProvider) {
    // Null checks here depend on assertions being enabled; a null provider otherwise surfaces as
    // NullPointerException inside injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert invitationResponseHandlerProvider != null;
    this.invitationResponseHandlerProvider = invitationResponseHandlerProvider;
  }

  public static MembersInjector<AddContactActivity> create(
      Provider<InvitePresenter> presenterProvider,
      Provider<ContactSearchView> viewProvider,
      Provider<InvitationResponseHandler> invitationResponseHandlerProvider) {
    return new AddContactActivityMembersInjector(
        presenterProvider, viewProvider, invitationResponseHandlerProvider);
  }

  @Override
  public void injectMembers(AddContactActivity instance) {
    // A null activity is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.view = viewProvider.get();
    instance.invitationResponseHandler = invitationResponseHandlerProvider.get();
  }
}
