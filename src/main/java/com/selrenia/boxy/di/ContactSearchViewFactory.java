/*
 * Supplies a ContactSearchView from ActivityModule for Dagger. The module is the only state. Both
 * get() and provideContactSearchView reach it, and create is a static shortcut to the constructor.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.contract.ContactSearchView;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

public final class ContactSearchViewFactory implements Factory<ContactSearchView> {
  private final ActivityModule module;

  public ContactSearchViewFactory(ActivityModule module) {  
    // Checked only with assertions on; a null module otherwise fails with NullPointerException at
    // the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ContactSearchView get() {  
    return provideContactSearchView();
  }

  /**
   * Binds ContactSearchView to module.provideContactSearchView(), called again on each get(). A null return
   * throws NullPointerException instead of being injected.
   */
  public ContactSearchView provideContactSearchView() {
    return Preconditions.checkNotNull(
        module.provideContactSearchView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactSearchView> create(ActivityModule module) {
    return new ContactSearchViewFactory(module);
  }
}
