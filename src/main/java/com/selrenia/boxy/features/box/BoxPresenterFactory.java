package com.selrenia.boxy.features.box;

/**
 * Builds a BoxPresenter from the view, box repository, current-box manager and share navigator
 * providers, then passes it with injector to f.a. Each get() constructs a new presenter.
 */
public final class BoxPresenterFactory implements a.b.c_2<BoxPresenter> {
  private final a.a_2<BoxPresenter> injector;

  private final javax.a.a_2<com.selrenia.boxy.features.box.BoxView> view;

  private final javax.a.a_2<com.selrenia.boxy.repository.BoxRepository>
      boxRepository;

  private final javax.a.a_2<com.selrenia.boxy.features.home.CurrentBoxManager>
      currentBoxManager;

  private final javax.a.a_2<com.selrenia.boxy.features.box.ShareNavigator>
      shareNavigator;

  public BoxPresenterFactory(
      a.a_2<BoxPresenter> injector,
      javax.a.a_2<com.selrenia.boxy.features.box.BoxView> view,
      javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.a.a_2<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager,
      javax.a.a_2<com.selrenia.boxy.features.box.ShareNavigator> shareNavigator) {
    // These are checked only when assertions are enabled. Otherwise a null provider fails with a
    // NullPointerException on the first get().
    assert injector != null;
    this.injector = injector;
    assert view != null;
    this.view = view;
    assert boxRepository != null;
    this.boxRepository = boxRepository;
    assert currentBoxManager != null;
    this.currentBoxManager = currentBoxManager;
    assert shareNavigator != null;
    this.shareNavigator = shareNavigator;
  }

  @Override
  public BoxPresenter c() {
    return get();
  }

  public BoxPresenter get() {
    // The argument order must match the BoxPresenter constructor. A provider that throws stops the
    // build before f.a is called.
    return a.b.f.a(
        injector,
        new BoxPresenter(
            view.c(), boxRepository.c(), currentBoxManager.c(), shareNavigator.c()));
  }

  public static a.b.c_2<BoxPresenter> create(
      a.a_2<BoxPresenter> injector,
      javax.a.a_2<com.selrenia.boxy.features.box.BoxView> view,
      javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.a.a_2<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager,
      javax.a.a_2<com.selrenia.boxy.features.box.ShareNavigator> shareNavigator) {
    return new BoxPresenterFactory(
        injector, view, boxRepository, currentBoxManager, shareNavigator);
  }
}
