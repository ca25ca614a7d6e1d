package com.selrenia.boxy.features.box;

/**
 * Builds a HomeBoxMenu around the CurrentBoxManager provider's value. With no injector field, the
 * new menu is returned exactly as constructed.
 */
public final class HomeFactory implements a.b.c_2<HomeBoxMenu> {
  private final javax.a.a_2<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager;

  public HomeFactory(
      javax.a.a_2<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager) {
    assert currentBoxManager != null;
    this.currentBoxManager = currentBoxManager;
  }

  @Override
  public HomeBoxMenu c() {
    return get();
  }

  public HomeBoxMenu get() {
    return new HomeBoxMenu(currentBoxManager.c());
  }

  public static a.b.c_2<HomeBoxMenu> create(
      javax.a.a_2<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager) {
    return new HomeFactory(currentBoxManager);
  }
}
