package com.selrenia.boxy.factories;

import a.b.f;

/**
 * Builds a MovePresenter from five providers plus injector. Nothing is cached, so every get()
 * queries each provider again and constructs a new presenter.
 */
public final class ScreenFactory implements a.b.c_2<MovePresenter> {
  private final a.a_2<MovePresenter> injector;

  private final javax.a.a_2<com.selrenia.boxy.contract.BoxEditView> view;

  private final javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository>
      activityRepository;

  private final javax.a.a_2<com.selrenia.boxy.repository.BoxRepository>
      boxRepository;

  private final javax.a.a_2<com.selrenia.boxy.repository.PreferenceStore>
      preferenceStore;

  private final javax.a.a_2<com.selrenia.boxy.navigation.ActivityFinisher>
      activityFinisher;

  public ScreenFactory(
      a.a_2<MovePresenter> injector,
      javax.a.a_2<com.selrenia.boxy.contract.BoxEditView> view,
      javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> activityRepository,
      javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.a.a_2<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.a.a_2<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    // Assertions are skipped unless enabled at run time. A null provider is not rejected here and
    // instead throws a NullPointerException on the first get().
    assert injector != null;
    this.injector = injector;
    assert view != null;
    this.view = view;
    assert activityRepository != null;
    this.activityRepository = activityRepository;
    assert boxRepository != null;
    this.boxRepository = boxRepository;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
    assert activityFinisher != null;
    this.activityFinisher = activityFinisher;
  }

  @Override
  public MovePresenter c() {
    return get();
  }

  public MovePresenter get() {
    // Providers are read in argument order, view first. If one throws, no presenter is built and
    // f.a is never reached.
    return f.a(
        injector,
        new MovePresenter(
            view.c(),
            activityRepository.c(),
            boxRepository.c(),
            preferenceStore.c(),
            activityFinisher.c()));
  }

  public static a.b.c_2<MovePresenter> create(
      a.a_2<MovePresenter> injector,
      javax.a.a_2<com.selrenia.boxy.contract.BoxEditView> view,
      javax.a.a_2<com.selrenia.boxy.repository.ActivityRepository> activityRepository,
      javax.a.a_2<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.a.a_2<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.a.a_2<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    return new ScreenFactory(
        injector, view, activityRepository, boxRepository, preferenceStore, activityFinisher);
  }
}
