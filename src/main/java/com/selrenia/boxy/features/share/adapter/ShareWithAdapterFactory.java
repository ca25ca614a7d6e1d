package com.selrenia.boxy.features.share.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Same shape as ShareContactAdapterFactory but for ShareWithAdapter. Both adapters take the
 * ShareClickManager type, and get() here always constructs a new adapter rather than reusing one.
 */
public final class ShareWithAdapterFactory implements Factory<ShareWithAdapter> {
  private final MembersInjector<ShareWithAdapter> membersInjector;

  private final Provider<ShareClickManager> clickManagerProvider;

  public ShareWithAdapterFactory(
      MembersInjector<ShareWithAdapter> membersInjector,
      Provider<ShareClickManager> clickManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clickManagerProvider != null;
    this.clickManagerProvider = clickManagerProvider;
  }

  @Override
  public ShareWithAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ShareWithAdapter(clickManagerProvider.get()));
  }

  public static Factory<ShareWithAdapter> create(
      MembersInjector<ShareWithAdapter> membersInjector,
      Provider<ShareClickManager> clickManagerProvider) {
    return new ShareWithAdapterFactory(membersInjector, clickManagerProvider);
  }
}
