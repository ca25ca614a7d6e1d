package com.selrenia.boxy.features.contact.adapter;

/**
 * Builds a fresh ContactAdapter per c() call around a ContactClickHook from dataSourceProvider.
 */
public final class ContactAdapterFactory implements dagger.internal.Factory<ContactAdapter> {

  private final dagger.MembersInjector<ContactAdapter> searchStateProvider;

  private final javax.inject.Provider<ContactClickHook> dataSourceProvider;

  public ContactAdapterFactory(
      dagger.MembersInjector<ContactAdapter> searchStateProvider,
      javax.inject.Provider<ContactClickHook> dataSourceProvider) {
    assert searchStateProvider != null;
    this.searchStateProvider = searchStateProvider;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  /**
   * dataSourceProvider is asked each time, so adapters share a hook only if that provider returns
   * the same one.
   */
  @Override
  public ContactAdapter get() {
    // Builds the instance, then runs its members injector on it.
    return dagger.internal.MembersInjectors.injectMembers(
        searchStateProvider, new ContactAdapter(dataSourceProvider.get()));
  }

  public static dagger.internal.Factory<ContactAdapter> create(
      dagger.MembersInjector<ContactAdapter> searchStateProvider,
      javax.inject.Provider<ContactClickHook> dataSourceProvider) {
    return new ContactAdapterFactory(searchStateProvider, dataSourceProvider);
  }
}
