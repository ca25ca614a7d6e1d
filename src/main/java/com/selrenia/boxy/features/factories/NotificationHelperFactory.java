/*
 * Builds NotificationHelper objects for Dagger: each get() asks the stored Context provider for a
 * Context and passes it to a new NotificationHelper, so nothing is cached here.
 */
package com.selrenia.boxy.features.factories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final Provider<Context> contextProvider;

  public NotificationHelperFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationHelper get() {
    return new NotificationHelper(contextProvider.get());
  }

  public static Factory<NotificationHelper> create(Provider<Context> contextProvider) {
    return new NotificationHelperFactory(contextProvider);
  }
}
