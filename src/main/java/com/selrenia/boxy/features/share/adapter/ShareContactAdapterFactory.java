package com.selrenia.boxy.features.share.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new ShareContactAdapter around a ShareClickManager from shareProvider. It
 * shares that manager with ShareWithAdapter only if the provider returns the same instance.
 */
public final class ShareContactAdapterFactory implements Factory<ShareContactAdapter> {
  private final MembersInjector<ShareContactAdapter> membersInjector;

  private final Provider<ShareClickManager> shareProvider;

  public ShareContactAdapterFactory(
      MembersInjector<ShareContactAdapter> membersInjector,
      Provider<ShareClickManager> shareProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert shareProvider != null;
    this.shareProvider = shareProvider;
  }

  @Override
  public ShareContactAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareContactAdapter(shareProvider.get()));
  }

  public static Factory<ShareContactAdapter> create(
      MembersInjector<ShareContactAdapter> membersInjector,
      Provider<ShareClickManager> shareProvider) {
    return new ShareContactAdapterFactory(membersInjector, shareProvider);
  }
}
