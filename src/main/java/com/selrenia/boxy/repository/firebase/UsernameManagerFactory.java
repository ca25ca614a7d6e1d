/*
 * Creates a UsernameManager on each get() call from a support-library Fragment, a
 * FirebaseUserRepository and a UserRepository, taken from providers in that order. The Fragment
 * provider is read on every call, so the manager receives whichever fragment the provider returns
 * at that moment. That fragment is not fixed when the factory is built.
 */
package com.selrenia.boxy.repository.firebase;

import android.support.v4.app.Fragment;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.selrenia.boxy.usecase.UserRepository;

public final class UsernameManagerFactory implements Factory<UsernameManager> {
  private final Provider<Fragment> fragment;

  private final Provider<FirebaseUserRepository> firebaseUserRepository;

  private final Provider<UserRepository> userRepository;

  public UsernameManagerFactory(Provider<Fragment> fragment,
      Provider<FirebaseUserRepository> firebaseUserRepository,
      Provider<UserRepository> userRepository) {  
    assert fragment != null;
    this.fragment = fragment;
    assert firebaseUserRepository != null;
    this.firebaseUserRepository = firebaseUserRepository;
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  @Override
  public UsernameManager get() {  
    // No members injector is applied, so the three constructor arguments are everything this
    // factory supplies to the manager.
    return new UsernameManager(fragment.get(), firebaseUserRepository.get(), userRepository.get());
  }

  public static Factory<UsernameManager> create(Provider<Fragment> fragment,
      Provider<FirebaseUserRepository> firebaseUserRepository,
      Provider<UserRepository> userRepository) {
    return new UsernameManagerFactory(fragment, firebaseUserRepository, userRepository);
  }
}
