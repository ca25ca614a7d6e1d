/*
 * One shared factory object hands out validators; each get() builds a new InputValidator, so
 * nothing is cached between calls.
 */
package com.selrenia.boxy.common;

import dagger.internal.Factory;

public final class ValidatorFactory implements Factory<InputValidator> {
  private static final ValidatorFactory instance = new ValidatorFactory();

  @Override
  public InputValidator get() {
    return new InputValidator();
  }

  public static Factory<InputValidator> getInstance() {
    return instance;
  }
}
