/*
 * Produces a HomeBoxMenu on each get() call by reading the CurrentBoxManager provider and passing
 * the result to the constructor. No member injection follows.
 */
package com.selrenia.boxy.features.box;

public final class HomeBoxMenuFactory implements dagger.internal.Factory<HomeBoxMenu> {
  private final javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager;

  public HomeBoxMenuFactory(
      javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager) {
    // Checked only when assertions are enabled.
    assert currentBoxManager != null;
    this.currentBoxManager = currentBoxManager;
  }

  @Override
  public HomeBoxMenu get() {
    return new HomeBoxMenu(currentBoxManager.get());
  }

  public static dagger.internal.Factory<HomeBoxMenu> create(
      javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager) {
    return new HomeBoxMenuFactory(currentBoxManager);
  }
}
