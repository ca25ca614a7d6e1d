package com.selrenia.boxy.features.share;

import com.selrenia.boxy.navigation.ContactListNavigator;
import com.selrenia.boxy.repository.ContactRepository;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Produces a new SharePresenter per get(). Its constructor receives the view, user repository,
 * contact repository and navigator in that order, each fetched fresh from its provider.
 */
public final class SharePresenterFactory implements Factory<SharePresenter> {
  private final MembersInjector<SharePresenter> sharePresenterMembersInjector;

  private final Provider<ShareView> shareProvider;

  private final Provider<FirebaseUserRepository> shareRepositoryProvider;

  private final Provider<ContactRepository> shareDataProvider;

  private final Provider<ContactListNavigator> shareUiProvider;

  public SharePresenterFactory(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareView> shareProvider,
      Provider<FirebaseUserRepository> shareRepositoryProvider,
      Provider<ContactRepository> shareDataProvider,
      Provider<ContactListNavigator> shareUiProvider) {
    // With assertions disabled a null provider passes through here and only surfaces as a
    // NullPointerException when get() is called.
    assert sharePresenterMembersInjector != null;
    this.sharePresenterMembersInjector = sharePresenterMembersInjector;
    assert shareProvider != null;
    this.shareProvider = shareProvider;
    assert shareRepositoryProvider != null;
    this.shareRepositoryProvider = shareRepositoryProvider;
    assert shareDataProvider != null;
    this.shareDataProvider = shareDataProvider;
    assert shareUiProvider != null;
    this.shareUiProvider = shareUiProvider;
  }

  @Override
  public SharePresenter get() {
    // Members injection runs after construction, so SharePresenter's injected fields are not yet
    // set inside its constructor.
    return MembersInjectors.injectMembers(sharePresenterMembersInjector,
        new SharePresenter(
            shareProvider.get(),
            shareRepositoryProvider.get(),
            shareDataProvider.get(),
            shareUiProvider.get()));
  }

  public static Factory<SharePresenter> create(
      MembersInjector<SharePresenter> sharePresenterMembersInjector,
      Provider<ShareView> shareProvider,
      Provider<FirebaseUserRepository> shareRepositoryProvider,
      Provider<ContactRepository> shareDataProvider,
      Provider<ContactListNavigator> shareUiProvider) {
    return new SharePresenterFactory(
        sharePresenterMembersInjector,
        shareProvider,
        shareRepositoryProvider,
        shareDataProvider,
        shareUiProvider);
  }
}
