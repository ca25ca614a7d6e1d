/*
 * create() hands out one shared, stateless factory, while each get() still constructs a new
 * AuthChecker with no dependencies.
 */
package com.selrenia.boxy.user;

import com.selrenia.boxy.usecase.AuthChecker;

import dagger.internal.Factory;

public final class AuthCheckerFactory implements Factory<AuthChecker> {
  private static final AuthCheckerFactory instance = new AuthCheckerFactory();

  @Override
  public AuthChecker get() {
    return new AuthChecker();
  }

  public static Factory<AuthChecker> create() {
    return instance;
  }
}
