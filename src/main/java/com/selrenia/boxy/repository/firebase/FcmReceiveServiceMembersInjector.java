/*
 * Fills an FCMReceiveService's notificationHandler field with a NotificationHelper taken from the
 * provider. The service object must already exist, since this class only sets the field and never
 * constructs or starts it.
 */
package com.selrenia.boxy.repository.firebase;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selrenia.boxy.features.factories.NotificationHelper;

public final class FcmReceiveServiceMembersInjector implements MembersInjector<FCMReceiveService> {
  private final Provider<NotificationHelper> provider;

  public FcmReceiveServiceMembersInjector(Provider<NotificationHelper> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<FCMReceiveService> create(Provider<NotificationHelper> provider) {
    return new FcmReceiveServiceMembersInjector(provider);
  }

  @Override
  public void injectMembers(FCMReceiveService instance) {
    // A null service fails with NullPointerException and the provider is never called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationHandler = provider.get();
  }
}
