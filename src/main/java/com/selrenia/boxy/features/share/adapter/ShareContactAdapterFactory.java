package com.selrenia.boxy.features.share.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new ShareContactAdapter around a ShareClickManager from clickManagerProvider. It
 * shares that manager with ShareWithAdapter only if the provider returns the same instance.
 */
public final class ShareContactAdapterFactory implements Factory<ShareContactAdapter> {
  private final MembersInjector<ShareContactAdapter> membersInjector;

  private final Provider<ShareClickManager> clickManagerProvider;

  public ShareContactAdapterFactory(
      MembersInjector<ShareContactAdapter> membersInjector,
      Provider<ShareClickManager> clickManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clickManagerProvider != null;
    this.clickManagerProvider = clickManagerProvider;
  }

  @Override
  public ShareContactAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareContactAdapter(clickManagerProvider.get()));
  }

  public static Factory<ShareContactAdapter> create(
      MembersInjector<ShareContactAdapter> membersInjector,
      Provider<ShareClickManager> clickManagerProvider) {
    return new ShareContactAdapterFactory(membersInjector, clickManagerProvider);
  }
}
