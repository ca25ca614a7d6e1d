/*
 * Creates LinkClickManager objects. get() takes a PublishSubject of LinkItemEvent and a
 * VisibilityNotifier from the two providers, builds the manager with them in that order and then
 * applies member injection. Despite the names, presenterProvider supplies the event subject and
 * uiProvider supplies the notifier.
 */
package com.selrenia.boxy.features.link.factory;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.common.ui.VisibilityNotifier;
import com.selrenia.boxy.features.LinkItemEvent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LinkClickManagerFactory implements Factory<LinkClickManager> {
  private final MembersInjector<LinkClickManager> membersInjector;

  private final Provider<PublishSubject<LinkItemEvent>> presenterProvider;

  private final Provider<VisibilityNotifier> uiProvider;

  public LinkClickManagerFactory(
      MembersInjector<LinkClickManager> membersInjector,
      Provider<PublishSubject<LinkItemEvent>> presenterProvider,
      Provider<VisibilityNotifier> uiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert uiProvider != null;
    this.uiProvider = uiProvider;
  }

  @Override
  public LinkClickManager get() {
    // Each call builds a new manager. Two managers observe the same subject only if
    // presenterProvider returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LinkClickManager(presenterProvider.get(), uiProvider.get()));
  }

  public static Factory<LinkClickManager> create(
      MembersInjector<LinkClickManager> membersInjector,
      Provider<PublishSubject<LinkItemEvent>> presenterProvider,
      Provider<VisibilityNotifier> uiProvider) {
    return new LinkClickManagerFactory(membersInjector, presenterProvider, uiProvider);
  }
}
