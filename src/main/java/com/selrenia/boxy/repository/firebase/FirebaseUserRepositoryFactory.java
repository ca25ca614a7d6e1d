/*
 * Supplies FirebaseUserRepository objects built around a UserRepository. No members injector runs
 * afterward, so the constructor argument is the only dependency this factory sets.
 */
package com.selrenia.boxy.repository.firebase;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.selrenia.boxy.usecase.UserRepository;

/**
 * Creates a new FirebaseUserRepository on every get(), passing whatever UserRepository the
 * provider returns at that call.
 */
public final class FirebaseUserRepositoryFactory implements Factory<FirebaseUserRepository> {
  private final Provider<UserRepository> userRepository;

  public FirebaseUserRepositoryFactory(Provider<UserRepository> userRepository) {  
    // Checked only with assertions enabled; otherwise a null provider fails at get().
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  @Override
  public FirebaseUserRepository get() {  
    return new FirebaseUserRepository(userRepository.get());
  }

  public static Factory<FirebaseUserRepository> create(Provider<UserRepository> userRepository) {
    // Returns a new factory per call rather than a shared instance.
    return new FirebaseUserRepositoryFactory(userRepository);
  }
}
