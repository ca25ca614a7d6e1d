package com.selrenia.boxy.features.share.adapter;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.ShareContactItemEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ShareClickManager per get() from the itemEventSubjectProvider value. The same provider type
 * also feeds ShareFragment.itemEventSubject, and both see one object only if that provider returns
 * a shared instance.
 */
public final class ShareClickManagerFactory implements Factory<ShareClickManager> {
  private final MembersInjector<ShareClickManager> membersInjector;

  private final Provider<PublishSubject<ShareContactItemEvent>> itemEventSubjectProvider;

  public ShareClickManagerFactory(
      MembersInjector<ShareClickManager> membersInjector,
      Provider<PublishSubject<ShareContactItemEvent>> itemEventSubjectProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert itemEventSubjectProvider != null;
    this.itemEventSubjectProvider = itemEventSubjectProvider;
  }

  @Override
  public ShareClickManager get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareClickManager(itemEventSubjectProvider.get()));
  }

  public static Factory<ShareClickManager> create(
      MembersInjector<ShareClickManager> membersInjector,
      Provider<PublishSubject<ShareContactItemEvent>> itemEventSubjectProvider) {
    return new ShareClickManagerFactory(membersInjector, itemEventSubjectProvider);
  }
}
