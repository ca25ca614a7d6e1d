package com.selrenia.boxy.user;

import com.selrenia.boxy.usecase.AuthChecker;

import dagger.internal.Factory;

public final class NoOpUpdater implements Factory<AuthChecker> {
  private static final NoOpUpdater instance = new NoOpUpdater();

  @Override
  public AuthChecker get() {
    return new AuthChecker();
  }

  public static Factory<AuthChecker> create() {
    return instance;
  }
}
