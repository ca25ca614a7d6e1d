/*
 * Fills the injectable fields of an existing ShareFragment: the presenter, the two list adapters
 * and the item event subject. Each value is read fresh from its own provider when injectMembers
 * runs. The fragment is not created here, and its fields hold these values only after
 * injectMembers has run. The static create method forwards its four providers to the constructor
 * in the same order.
 */
package com.selrenia.boxy.features.share;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.ShareContactItemEvent;
import com.selrenia.boxy.features.share.adapter.ShareContactAdapter;
import com.selrenia.boxy.features.share.adapter.ShareWithAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets four fields on ShareFragment. shareWithAdapterProvider feeds shareWithAdapter and
 * shareHelperProvider feeds shareContactAdapter, so match providers by type, not by name.
 */
public final class ShareFragmentMembersInjector implements MembersInjector<ShareFragment> {
  private final Provider<SharePresenter> sharePresenterProvider;

  private final Provider<ShareWithAdapter> shareWithAdapterProvider;

  private final Provider<ShareContactAdapter> shareHelperProvider;

  private final Provider<PublishSubject<ShareContactItemEvent>> itemEventSubjectProvider;

  public ShareFragmentMembersInjector(
      Provider<SharePresenter> sharePresenterProvider,
      Provider<ShareWithAdapter> shareWithAdapterProvider,
      Provider<ShareContactAdapter> shareHelperProvider,
      Provider<PublishSubject<ShareContactItemEvent>> itemEventSubjectProvider) {
    assert sharePresenterProvider != null;
    this.sharePresenterProvider = sharePresenterProvider;
    assert shareWithAdapterProvider != null;
    this.shareWithAdapterProvider = shareWithAdapterProvider;
    assert shareHelperProvider != null;
    this.shareHelperProvider = shareHelperProvider;
    assert itemEventSubjectProvider != null;
    this.itemEventSubjectProvider = itemEventSubjectProvider;
  }

  public static MembersInjector<ShareFragment> create(
      Provider<SharePresenter> sharePresenterProvider,
      Provider<ShareWithAdapter> shareWithAdapterProvider,
      Provider<ShareContactAdapter> shareHelperProvider,
      Provider<PublishSubject<ShareContactItemEvent>> itemEventSubjectProvider) {
    return new ShareFragmentMembersInjector(
        sharePresenterProvider, shareWithAdapterProvider, shareHelperProvider, itemEventSubjectProvider);
  }

  @Override
  public void injectMembers(ShareFragment instance) {
    // Null is rejected before any provider is called, so no dependency is built for a failed
    // injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, and each provider's get() runs once per injection. Injecting
    // the same fragment twice replaces all four values with whatever the providers return at that
    // time.
    instance.sharePresenter = sharePresenterProvider.get();
    instance.shareWithAdapter = shareWithAdapterProvider.get();
    instance.shareContactAdapter = shareHelperProvider.get();
    instance.itemEventSubject = itemEventSubjectProvider.get();
  }
}
