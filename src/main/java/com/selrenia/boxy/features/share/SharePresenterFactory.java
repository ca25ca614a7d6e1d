/*
 * Builds a SharePresenter on each get(). It asks the four providers for a ShareView, a
 * FirebaseUserRepository, a ContactRepository and a ContactListNavigator, then passes them to the
 * constructor in that order. It then runs the members injector on the new presenter before
 * returning it. Constructor injection happens first, so nothing set by member injection is
 * available inside the SharePresenter constructor.
 */
package com.selrenia.boxy.features.share;

import com.selrenia.boxy.navigation.ContactListNavigator;
import com.selrenia.boxy.repository.ContactRepository;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private final Provider<ShareView> shareViewProvider;

  private final Provider<FirebaseUserRepository> firebaseUserRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ContactListNavigator> contactListNavigatorProvider;

  public SharePresenterFactory(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareView> shareViewProvider,
      Provider<FirebaseUserRepository> firebaseUserRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ContactListNavigator> contactListNavigatorProvider) {
    // Each null check runs only with assertions enabled. Without them, a null provider is kept and
    // fails with a NullPointerException at the first get().
    assert sharePresenterMembersInjector != null;
    this.sharePresenterMembersInjector = sharePresenterMembersInjector;
    assert shareViewProvider != null;
    this.shareViewProvider = shareViewProvider;
    assert firebaseUserRepositoryProvider != null;
    this.firebaseUserRepositoryProvider = firebaseUserRepositoryProvider;
    assert contactRepositoryProvider != null;
    this.contactRepositoryProvider = contactRepositoryProvider;
    assert contactListNavigatorProvider != null;
    this.contactListNavigatorProvider = contactListNavigatorProvider;
  }

  @Override
  public SharePresenter get() {
    // No instance is cached, so two get() calls give two presenters. They share a view or
    // repository only if the matching provider returns the same object.
    return MembersInjectors.injectMembers(sharePresenterMembersInjector,
        new SharePresenter(
            shareViewProvider.get(),
            firebaseUserRepositoryProvider.get(),
            contactRepositoryProvider.get(),
            contactListNavigatorProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareView> shareViewProvider,
      Provider<FirebaseUserRepository> firebaseUserRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ContactListNavigator> contactListNavigatorProvider) {
    return new SharePresenterFactory(
        sharePresenterMembersInjector,
        shareViewProvider,
        firebaseUserRepositoryProvider,
        contactRepositoryProvider,
        contactListNavigatorProvider);
  }
}
