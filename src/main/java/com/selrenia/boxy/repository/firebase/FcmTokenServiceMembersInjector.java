/*
 * Supplies an FCMTokenService with its FirebaseUserRepository through field injection. The
 * provider is kept until injectMembers is called rather than resolved at construction.
 */
package com.selrenia.boxy.repository.firebase;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Assigns the FirebaseUserRepository from the provider to the service's fbContactManager field. A
 * null service throws NullPointerException first.
 */
public final class FcmTokenServiceMembersInjector implements MembersInjector<FCMTokenService> {
  private final Provider<FirebaseUserRepository> provider;

  /**
   * Unlike injectMembers, this constructor rejects a null provider only when the JVM runs with
   * assertions enabled.
   */
  public FcmTokenServiceMembersInjector(Provider<FirebaseUserRepository> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FCMTokenService> create(Provider<FirebaseUserRepository> provider) {
    return new FcmTokenServiceMembersInjector(provider);
  }

  @Override
  public void injectMembers(FCMTokenService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked afresh on every call, so injecting the same service twice can replace
    // the repository it held.
    instance.fbContactManager = provider.get();
  }
}
