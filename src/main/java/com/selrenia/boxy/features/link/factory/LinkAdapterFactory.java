/*
 * Builds LinkAdapter objects for dependency injection. Each get() takes one value from each of
 * four providers and passes them to the LinkAdapter constructor. It then runs the members injector
 * on the new adapter before returning it.
 */
package com.selrenia.boxy.features.link.factory;

import com.bumptech.glide.RequestManager;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.Syncable;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LinkAdapterFactory implements Factory<LinkAdapter> {
  private final MembersInjector<LinkAdapter> membersInjector;

  private final Provider<LinkClickManager> linkProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<RequestManager> glideProvider;

  private final Provider<Syncable> dataRepositoryProvider;

  public LinkAdapterFactory(
      MembersInjector<LinkAdapter> membersInjector,
      Provider<LinkClickManager> linkProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<RequestManager> glideProvider,
      Provider<Syncable> dataRepositoryProvider) {
    // These checks run only when assertions are enabled. Without them, a null argument is stored
    // as is and fails with a NullPointerException at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert linkProvider != null;
    this.linkProvider = linkProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert glideProvider != null;
    this.glideProvider = glideProvider;
    assert dataRepositoryProvider != null;
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LinkAdapter get() {
    // Arguments are evaluated left to right, so the providers are called in this order before any
    // member injection. Each call makes a new adapter, and adapters share a dependency only if its
    // provider returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LinkAdapter(
            linkProvider.get(),
            repositoryProvider.get(),
            glideProvider.get(),
            dataRepositoryProvider.get()));
  }

  public static Factory<LinkAdapter> create(
      MembersInjector<LinkAdapter> membersInjector,
      Provider<LinkClickManager> linkProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<RequestManager> glideProvider,
      Provider<Syncable> dataRepositoryProvider) {
    return new LinkAdapterFactory(
        membersInjector, linkProvider, repositoryProvider, glideProvider, dataRepositoryProvider);
  }
}
