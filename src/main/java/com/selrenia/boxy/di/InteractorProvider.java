package com.selrenia.boxy.di;

import com.selrenia.boxy.contract.BoxesView;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

public final class InteractorProvider implements Factory<BoxesView> {
  private final ActivityModule module;

  public InteractorProvider(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BoxesView get() {  
    return provideInteractor();
  }

  /**
   * Binds BoxesView to module.provideViewFactory(), called again on each get(). A null return
   * throws NullPointerException instead of being injected.
   */
  public BoxesView provideInteractor() {
    return Preconditions.checkNotNull(
        module.provideViewFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoxesView> create(ActivityModule module) {
    return new InteractorProvider(module);
  }
}
