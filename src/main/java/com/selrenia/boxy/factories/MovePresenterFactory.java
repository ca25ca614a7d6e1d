/*
 * Builds MovePresenter instances on demand. get() pulls a MoveLinkView, LinkRepository,
 * BoxRepository, PreferenceStore and ActivityFinisher from the stored providers and passes them to
 * the MovePresenter constructor. It then hands the new object, with injector, to
 * MembersInjectors.injectMembers, which runs the injector on it and returns it. The constructor
 * and create() only store providers and read nothing from them, so every get() call yields a
 * freshly constructed presenter.
 */
package com.selrenia.boxy.factories;

import dagger.internal.MembersInjectors;

public final class MovePresenterFactory implements dagger.internal.Factory<MovePresenter> {
  /**
   * Applied in get() only after the constructor returns, so members it injects are set on a fully
   * built presenter.
   */
  private final dagger.MembersInjector<MovePresenter> injector;

  private final javax.inject.Provider<com.selrenia.boxy.contract.MoveLinkView> view;

  /**
   * Supplies the LinkRepository passed as the presenter's second constructor argument.
   */
  private final javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository>
      activityRepository;

  private final javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository>
      boxRepository;

  private final javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore>
      preferenceStore;

  private final javax.inject.Provider<com.selrenia.boxy.navigation.ActivityFinisher>
      activityFinisher;

  public MovePresenterFactory(
      dagger.MembersInjector<MovePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.MoveLinkView> view,
      javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> activityRepository,
      javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.inject.Provider<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    // These asserts run only when the JVM has assertions enabled. With them off, a null provider
    // is stored and fails with a NullPointerException at the first get().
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
  public MovePresenter get() {
    // Providers are read in argument order, view first. If one throws, no presenter is built and
    // MembersInjectors.injectMembers is never reached.
    return MembersInjectors.injectMembers(
        injector,
        new MovePresenter(
            view.get(),
            activityRepository.get(),
            boxRepository.get(),
            preferenceStore.get(),
            activityFinisher.get()));
  }

  /**
   * Returns the same object the constructor would, typed as the Factory interface, and adds no
   * checks of its own.
   */
  public static dagger.internal.Factory<MovePresenter> create(
      dagger.MembersInjector<MovePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.MoveLinkView> view,
      javax.inject.Provider<com.selrenia.boxy.repository.LinkRepository> activityRepository,
      javax.inject.Provider<com.selrenia.boxy.repository.BoxRepository> boxRepository,
      javax.inject.Provider<com.selrenia.boxy.repository.PreferenceStore> preferenceStore,
      javax.inject.Provider<com.selrenia.boxy.navigation.ActivityFinisher> activityFinisher) {
    return new MovePresenterFactory(
        injector, view, activityRepository, boxRepository, preferenceStore, activityFinisher);
  }
}
