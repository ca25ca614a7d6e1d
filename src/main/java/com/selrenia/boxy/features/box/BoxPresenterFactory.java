/*
 * Creates the box screen's presenter on each request. The constructor stores only one members
 * injector and four providers. get() reads the view, BoxRepository, CurrentBoxManager and
 * ShareNavigator, constructs the presenter, then runs the injector over it before returning it.
 */
package com.selrenia.boxy.features.box;

/**
 * Builds a BoxPresenter from the view, box repository, current-box manager and share navigator
 * providers, then passes it with injector to injectMembers. Each get() constructs a new presenter.
 */
public final class BoxPresenterFactory implements dagger.internal.Factory<BoxPresenter> {
  /**
   * Used only in get(), after construction, so anything it injects is set once the constructor has
   * returned.
   */
  private final dagger.MembersInjector<BoxPresenter> injector;

  private final javax.inject.Provider<com.selrenia.boxy.features.box.BoxView> view;

  private final javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository>
      boxRepository;

  /**
   * The same CurrentBoxManager type is also provided to BoxFragment and HomeBoxMenu in this
   * package. Whether those instances coincide depends on the provider binding, not on this class.
   */
  private final javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager>
      currentBoxManager;

  private final javax.inject.Provider<com.selrenia.boxy.features.box.ShareNavigator>
      shareNavigator;

  public BoxPresenterFactory(
      dagger.MembersInjector<BoxPresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.features.box.BoxView> view,
      javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager,
      javax.inject.Provider<com.selrenia.boxy.features.box.ShareNavigator> shareNavigator) {
    // Assertions run only when enabled. With them off, a null provider is kept and fails as a
    // NullPointerException inside get().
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
  public BoxPresenter get() {
    // The argument order must match the BoxPresenter constructor. A provider that throws stops the
    // build before injectMembers is called.
    return dagger.internal.MembersInjectors.injectMembers(
        injector,
        new BoxPresenter(
            view.get(), boxRepository.get(), currentBoxManager.get(), shareNavigator.get()));
  }

  /**
   * Only forwards to the constructor, returning the result as a Factory.
   */
  public static dagger.internal.Factory<BoxPresenter> create(
      dagger.MembersInjector<BoxPresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.features.box.BoxView> view,
      javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.inject.Provider<com.selrenia.boxy.features.home.CurrentBoxManager> currentBoxManager,
      javax.inject.Provider<com.selrenia.boxy.features.box.ShareNavigator> shareNavigator) {
    return new BoxPresenterFactory(
        injector, view, boxRepository, currentBoxManager, shareNavigator);
  }
}
