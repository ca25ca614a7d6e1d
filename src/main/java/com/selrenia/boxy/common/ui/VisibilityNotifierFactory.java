/*
 * Hands out one shared factory through create(); each get() on it builds a new VisibilityNotifier,
 * so nothing is shared between calls.
 */
package com.selrenia.boxy.common.ui;

import dagger.internal.Factory;

public final class VisibilityNotifierFactory implements Factory<VisibilityNotifier> {
  private static final VisibilityNotifierFactory instance = new VisibilityNotifierFactory();

  @Override
  public VisibilityNotifier get() {
    return new VisibilityNotifier();
  }

  public static Factory<VisibilityNotifier> create() {
    return instance;
  }
}
