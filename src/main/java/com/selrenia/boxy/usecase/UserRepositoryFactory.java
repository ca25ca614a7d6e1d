/*
 * Supplies a new UserRepository on each get() and fills its injected fields through the held
 * members injector before handing it out.
 */
package com.selrenia.boxy.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final MembersInjector<UserRepository> injector;

  public UserRepositoryFactory(MembersInjector<UserRepository> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override
  public UserRepository get() {
    // The repository is built with its no-argument constructor and then injected, so its fields
    // are set before any caller sees it.
    return MembersInjectors.injectMembers(injector, new UserRepository());
  }

  public static Factory<UserRepository> create(MembersInjector<UserRepository> injector) {
    return new UserRepositoryFactory(injector);
  }
}
