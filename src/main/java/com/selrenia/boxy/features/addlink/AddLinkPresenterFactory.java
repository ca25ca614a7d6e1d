/*
 * Wires the add-link presenter. The constructor and create() store one members injector and seven
 * providers. get() reads all seven, constructs an AddLinkPresenter, and lets the injector fill its
 * remaining members before returning it. Adding a dependency means changing the field, both the
 * constructor and create() signatures, and the argument list in get() together.
 */
package com.selrenia.boxy.features.addlink;

/**
 * Builds an AddLinkPresenter from seven providers and passes the new instance with injector to
 * injectMembers. No instance is kept, so each get() constructs a fresh one.
 */
public final class AddLinkPresenterFactory implements dagger.internal.Factory<AddLinkPresenter> {
  /**
   * Passed to injectMembers in get(), so field or method injection happens on the constructed
   * presenter before the caller receives it.
   */
  private final dagger.MembersInjector<AddLinkPresenter> injector;

  private final javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkView> view;

  private final javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository>
      activityRepository;

  private final javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore>
      preferenceStore;

  /**
   * Yields the BoxSelectPresenter from the factories package that becomes the fourth constructor
   * argument.
   */
  private final javax.inject.Provider<com.selrenia.boxy.factories.BoxSelectPresenter>
      boxSelectPresenter;

  /**
   * boxStore supplies the FetchService and boxFileStore the DownloadService. get() passes them
   * fifth and sixth.
   */
  private final javax.inject.Provider<com.selrenia.boxy.store.FetchService> boxStore;

  private final javax.inject.Provider<com.selrenia.boxy.store.DownloadService> boxFileStore;

  private final javax.inject.Provider<com.selrenia.boxy.navigation.ActivityFinisher>
      activityFinisher;

  public AddLinkPresenterFactory(
      dagger.MembersInjector<AddLinkPresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkView> view,
      javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> activityRepository,
      javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.inject.Provider<com.selrenia.boxy.factories.BoxSelectPresenter> boxSelectPresenter,
      javax.inject.Provider<com.selrenia.boxy.store.FetchService> boxStore,
      javax.inject.Provider<com.selrenia.boxy.store.DownloadService> boxFileStore,
      javax.inject.Provider<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    // Each assert guards one argument only when assertions are on. Otherwise a null is stored and
    // the failure moves to get().
    assert injector != null;
    this.injector = injector;
    assert view != null;
    this.view = view;
    assert activityRepository != null;
    this.activityRepository = activityRepository;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
    assert boxSelectPresenter != null;
    this.boxSelectPresenter = boxSelectPresenter;
    assert boxStore != null;
    this.boxStore = boxStore;
    assert boxFileStore != null;
    this.boxFileStore = boxFileStore;
    assert activityFinisher != null;
    this.activityFinisher = activityFinisher;
  }

  @Override
  public AddLinkPresenter get() {
    // The seven provider calls run left to right before the constructor. A failure in any of them
    // aborts the build, and nothing is handed to injectMembers.
    return dagger.internal.MembersInjectors.injectMembers(
        injector,
        new AddLinkPresenter(
            view.get(),
            activityRepository.get(),
            preferenceStore.get(),
            boxSelectPresenter.get(),
            boxStore.get(),
            boxFileStore.get(),
            activityFinisher.get()));
  }

  /**
   * This is equivalent to the constructor but typed as Factory, so callers depend only on that
   * interface.
   */
  public static dagger.internal.Factory<AddLinkPresenter> create(
      dagger.MembersInjector<AddLinkPresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.features.addlink.AddLinkView> view,
      javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> activityRepository,
      javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.inject.Provider<com.selrenia.boxy.factories.BoxSelectPresenter> boxSelectPresenter,
      javax.inject.Provider<com.selrenia.boxy.store.FetchService> boxStore,
      javax.inject.Provider<com.selrenia.boxy.store.DownloadService> boxFileStore,
      javax.inject.Provider<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    // Every provider here has a distinct type, so a reordered argument fails to compile rather
    // than wiring the wrong dependency.
    return new AddLinkPresenterFactory(
        injector,
        view,
        activityRepository,
        preferenceStore,
        boxSelectPresenter,
        boxStore,
        boxFileStore,
        activityFinisher);
  }
}
