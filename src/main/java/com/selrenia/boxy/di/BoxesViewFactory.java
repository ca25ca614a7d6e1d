package com.selrenia.boxy.di;

import com.selrenia.boxy.contract.BoxesView;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

public final class BoxesViewFactory implements Factory<BoxesView> {
  private final ActivityModule module;

  public BoxesViewFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BoxesView get() {  
    return provideBoxesView();
  }

  /**
   * Binds BoxesView to module.provideBoxesView(), called again on each get(). A null return
   * throws NullPointerException instead of being injected.
   */
  public BoxesView provideBoxesView() {
    return Preconditions.checkNotNull(
        module.provideBoxesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoxesView> create(ActivityModule module) {
    return new BoxesViewFactory(module);
  }
}
