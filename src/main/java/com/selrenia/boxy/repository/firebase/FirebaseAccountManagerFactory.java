/*
 * Turns a UserRepository provider and a members injector into FirebaseAccountManager instances.
 * Every get() makes a fresh manager, so two callers never receive the same object from this
 * factory.
 */
package com.selrenia.boxy.repository.firebase;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.selrenia.boxy.usecase.UserRepository;

/**
 * Constructs a FirebaseAccountManager from a UserRepository, then runs the injector on it and
 * returns that same object. Injected fields are unset during construction.
 */
public final class FirebaseAccountManagerFactory implements Factory<FirebaseAccountManager> {
  private final MembersInjector<FirebaseAccountManager> injector;

  private final Provider<UserRepository> userRepository;

  public FirebaseAccountManagerFactory(MembersInjector<FirebaseAccountManager> injector,
      Provider<UserRepository> userRepository) {  
    // With assertions disabled these checks do nothing, and a null provider or injector fails only
    // at the first get().
    assert injector != null;
    this.injector = injector;
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  @Override
  public FirebaseAccountManager get() {  
    // The UserRepository is fetched first; the injector then sets the remaining fields. If either
    // step throws, the exception leaves get() and no manager is returned.
    return MembersInjectors.injectMembers(injector, new FirebaseAccountManager(userRepository.get()));
  }

  public static Factory<FirebaseAccountManager> create(
      MembersInjector<FirebaseAccountManager> injector, Provider<UserRepository> userRepository) {
    // Each call builds a separate factory, so nothing is shared between callers.
    return new FirebaseAccountManagerFactory(injector, userRepository);
  }
}
