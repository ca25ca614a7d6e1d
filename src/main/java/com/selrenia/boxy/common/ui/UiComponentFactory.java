package com.selrenia.boxy.common.ui;

import dagger.internal.Factory;

public final class UiComponentFactory implements Factory<VisibilityNotifier> {
  private static final UiComponentFactory instance = new UiComponentFactory();

  @Override
  public VisibilityNotifier get() {
    return new VisibilityNotifier();
  }

  public static Factory<VisibilityNotifier> create() {
    return instance;
  }
}
