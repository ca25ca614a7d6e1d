package com.selrenia.boxy.features.addlink;

/**
 * Builds an AddLinkPresenter from seven providers and passes the new instance with injector to
 * f.a. No instance is kept, so each get() constructs a fresh one.
 */
public final class AddLinkPresenterFactory implements a.b.c_2<AddLinkPresenter> {
  private final a.a_2<AddLinkPresenter> injector;

  private final javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkView> view;

  private final javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository>
      activityRepository;

  private final javax.a.a_2<com.selrenia.boxy.repository.PreferenceStore>
      preferenceStore;

  private final javax.a.a_2<com.selrenia.boxy.factories.BoxSelectPresenter>
      boxSelectPresenter;

  private final javax.a.a_2<com.selrenia.boxy.store.BoxStore> boxStore;

  private final javax.a.a_2<com.selrenia.boxy.store.BoxFileStore> boxFileStore;

  private final javax.a.a_2<com.selrenia.boxy.navigation.ActivityFinisher>
      activityFinisher;

  public AddLinkPresenterFactory(
      a.a_2<AddLinkPresenter> injector,
      javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkView> view,
      javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> activityRepository,
      javax.a.a_2<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.a.a_2<com.selrenia.boxy.factories.BoxSelectPresenter> boxSelectPresenter,
      javax.a.a_2<com.selrenia.boxy.store.BoxStore> boxStore,
      javax.a.a_2<com.selrenia.boxy.store.BoxFileStore> boxFileStore,
      javax.a.a_2<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    // These null checks run only with assertions enabled. With them off, a missing provider is
    // stored and the NullPointerException appears on the first get().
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
  public AddLinkPresenter c() {
    return get();
  }

  public AddLinkPresenter get() {
    // The seven provider calls run left to right before the constructor. A failure in any of them
    // aborts the build, and nothing is handed to f.a.
    return a.b.f.a(
        injector,
        new AddLinkPresenter(
            view.c(),
            activityRepository.c(),
            preferenceStore.c(),
            boxSelectPresenter.c(),
            boxStore.c(),
            boxFileStore.c(),
            activityFinisher.c()));
  }

  /**
   * This is equivalent to the constructor but typed as c_2, so callers depend only on that
   * interface.
   */
  public static a.b.c_2<AddLinkPresenter> create(
      a.a_2<AddLinkPresenter> injector,
      javax.a.a_2<com.selrenia.boxy.features.addlink.AddLinkView> view,
      javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> activityRepository,
      javax.a.a_2<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.a.a_2<com.selrenia.boxy.factories.BoxSelectPresenter> boxSelectPresenter,
      javax.a.a_2<com.selrenia.boxy.store.BoxStore> boxStore,
      javax.a.a_2<com.selrenia.boxy.store.BoxFileStore> boxFileStore,
      javax.a.a_2<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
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
