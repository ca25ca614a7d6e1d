package com.selrenia.boxy.features.contact.adapter;

import com.selrenia.boxy.features.ContactItemEvent;

/**
 * Each c() call yields a new ContactClickHook wrapping whatever the provider returns at that
 * moment.
 */
public final class ContactInteractorFactory implements a.b.c_2<ContactClickHook> {
  private final a.a_2<ContactClickHook> membersInjector;

  private final javax.a.a_2<b.b.j.b_2<ContactItemEvent>> provider;

  public ContactInteractorFactory(
      a.a_2<ContactClickHook> membersInjector,
      javax.a.a_2<b.b.j.b_2<ContactItemEvent>> provider) {
    // These asserts do nothing unless assertions are enabled; a null argument then fails only
    // inside c().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ContactClickHook c() {
    // Builds the instance, then runs its members injector on it.
    return a.b.f.a(
        membersInjector, new ContactClickHook(provider.c()));
  }

  public static a.b.c_2<ContactClickHook> create(
      a.a_2<ContactClickHook> membersInjector,
      javax.a.a_2<b.b.j.b_2<ContactItemEvent>> provider) {
    return new ContactInteractorFactory(membersInjector, provider);
  }
}
