package com.selrenia.boxy.features.contact.adapter;

/**
 * Builds a fresh ContactAdapter per get() call around a ContactClickHook from clickManagerProvider.
 */
public final class ContactAdapterFactory implements dagger.internal.Factory<ContactAdapter> {

  private final dagger.MembersInjector<ContactAdapter> membersInjector;

  private final javax.inject.Provider<ContactClickHook> clickManagerProvider;

  public ContactAdapterFactory(
      dagger.MembersInjector<ContactAdapter> membersInjector,
      javax.inject.Provider<ContactClickHook> clickManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert clickManagerProvider != null;
    this.clickManagerProvider = clickManagerProvider;
  }

  /**
   * clickManagerProvider is asked each time, so adapters share a hook only if that provider returns
   * the same one.
   */
  @Override
  public ContactAdapter get() {
    // Builds the instance, then runs its members injector on it.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ContactAdapter(clickManagerProvider.get()));
  }

  public static dagger.internal.Factory<ContactAdapter> create(
      dagger.MembersInjector<ContactAdapter> membersInjector,
      javax.inject.Provider<ContactClickHook> clickManagerProvider) {
    return new ContactAdapterFactory(membersInjector, clickManagerProvider);
  }
}
