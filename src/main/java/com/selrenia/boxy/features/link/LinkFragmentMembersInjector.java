/*
 * Sets the presenter, adapter and item-event subject fields of a LinkFragment from three providers
 * stored at construction. Each injectMembers() call reads each provider once.
 */
package com.selrenia.boxy.features.link;

import com.selrenia.boxy.features.LinkItemEvent;
import com.selrenia.boxy.features.link.factory.LinkAdapter;

import io.reactivex.subjects.PublishSubject;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects link fragment dependencies
 */
public final class LinkFragmentMembersInjector implements MembersInjector<LinkFragment> {
  private final Provider<LinkPresenter> presenterProvider;

  private final Provider<LinkAdapter> adapterProvider;

  private final Provider<PublishSubject<LinkItemEvent>> subjectProvider;

  public LinkFragmentMembersInjector(
      Provider<LinkPresenter> presenterProvider,
      Provider<LinkAdapter> adapterProvider,
      Provider<PublishSubject<LinkItemEvent>> subjectProvider) {
    // The asserts run only when Java assertions are enabled. Otherwise a null provider is kept
    // until injectMembers() calls it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert subjectProvider != null;
    this.subjectProvider = subjectProvider;
  }

  public static MembersInjector<LinkFragment> create(
      Provider<LinkPresenter> presenterProvider,
      Provider<LinkAdapter> adapterProvider,
      Provider<PublishSubject<LinkItemEvent>> subjectProvider) {
    return new LinkFragmentMembersInjector(presenterProvider, adapterProvider, subjectProvider);
  }

  @Override
  public void injectMembers(LinkFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.linkPresenter = presenterProvider.get();
    instance.linkAdapter = adapterProvider.get();
    // The provider supplies the PublishSubject. Whether the fragment shares this subject with
    // other objects depends on how the provider was built, not on this class.
    instance.itemEventSubject = subjectProvider.get();
  }
}
