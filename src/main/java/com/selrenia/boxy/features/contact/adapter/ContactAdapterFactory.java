package com.selrenia.boxy.features.contact.adapter;

/**
 * Builds a fresh ContactAdapter per c() call around a ContactClickHook from dataSourceProvider.
 */
public final class ContactAdapterFactory implements a.b.c_2<ContactAdapter> {

  private final a.a_2<ContactAdapter> searchStateProvider;

  private final javax.a.a_2<ContactClickHook> dataSourceProvider;

  public ContactAdapterFactory(
      a.a_2<ContactAdapter> searchStateProvider,
      javax.a.a_2<ContactClickHook> dataSourceProvider) {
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
  public ContactAdapter c() {
    // Builds the instance, then runs its members injector on it.
    return a.b.f.a(
        searchStateProvider, new ContactAdapter(dataSourceProvider.c()));
  }

  public static a.b.c_2<ContactAdapter> create(
      a.a_2<ContactAdapter> searchStateProvider,
      javax.a.a_2<ContactClickHook> dataSourceProvider) {
    return new ContactAdapterFactory(searchStateProvider, dataSourceProvider);
  }
}
