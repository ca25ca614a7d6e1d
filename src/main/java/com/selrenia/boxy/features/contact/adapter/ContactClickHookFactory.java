package com.selrenia.boxy.features.contact.adapter;

import com.selrenia.boxy.features.ContactItemEvent;

/**
 * Each get() call yields a new ContactClickHook wrapping whatever the provider returns at that
 * moment.
 */
public final class ContactClickHookFactory implements dagger.internal.Factory<ContactClickHook> {
  private final dagger.MembersInjector<ContactClickHook> membersInjector;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> provider;

  public ContactClickHookFactory(
      dagger.MembersInjector<ContactClickHook> membersInjector,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> provider) {
    // These asserts do nothing unless assertions are enabled; a null argument then fails only
    // inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ContactClickHook get() {
    // Builds the instance, then runs its members injector on it.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ContactClickHook(provider.get()));
  }

  public static dagger.internal.Factory<ContactClickHook> create(
      dagger.MembersInjector<ContactClickHook> membersInjector,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>> provider) {
    return new ContactClickHookFactory(membersInjector, provider);
  }
}
