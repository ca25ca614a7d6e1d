package com.selrenia.boxy.di;

import com.selrenia.boxy.contract.ContactSearchView;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

public final class BoxesViewFactory implements Factory<ContactSearchView> {
  private final ActivityModule module;

  public BoxesViewFactory(ActivityModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ContactSearchView get() {  
    return provideBoxesView();
  }

  /**
   * Binds ContactSearchView to module.provideBoxesView(), called again on each get(). A null return
   * throws NullPointerException instead of being injected.
   */
  public ContactSearchView provideBoxesView() {
    return Preconditions.checkNotNull(
        module.provideBoxesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactSearchView> create(ActivityModule module) {
    return new BoxesViewFactory(module);
  }
}
