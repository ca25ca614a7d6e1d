/*
 * Creates a new InvitationResponseHandler on each get(). It takes the Activity from its provider
 * at that moment, so each handler is bound to whichever activity the provider returns then.
 */
package com.selrenia.boxy.view;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvitationResponseHandlerFactory implements Factory<InvitationResponseHandler> {
  private final Provider<Activity> activityProvider;

  /**
   * The assert runs only with assertions enabled; otherwise a null provider fails later, inside
   * get().
   */
  public InvitationResponseHandlerFactory(Provider<Activity> activityProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public InvitationResponseHandler get() {
    return new InvitationResponseHandler(activityProvider.get());
  }

  public static Factory<InvitationResponseHandler> create(Provider<Activity> activityProvider) {
    return new InvitationResponseHandlerFactory(activityProvider);
  }
}
