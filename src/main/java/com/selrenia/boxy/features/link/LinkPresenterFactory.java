/*
 * Creates LinkPresenter instances for Dagger in two steps. get() first calls the seven-argument
 * constructor with one value from each provider. It then runs the stored MembersInjector on the
 * new object and returns that object. create() only calls the constructor, and nothing is cached,
 * so every get() builds a new presenter.
 */
package com.selrenia.boxy.features.link;

import com.selrenia.boxy.store.FetchService;
import com.selrenia.boxy.navigation.LinkActions;
import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LinkPresenterFactory implements Factory<LinkPresenter> {
  private final MembersInjector<LinkPresenter> membersInjector;

  private final Provider<LinkView> linkView;

  private final Provider<LinkRepository> activityRepository;

  private final Provider<BoxRepository> boxRepository;

  private final Provider<FetchService> boxStore;

  private final Provider<LinkActions> linkActions;

  /**
   * Has the same type as linkActions, so the compiler cannot catch a swap. The two are told apart
   * only by their position, fifth and sixth, in the LinkPresenter constructor call.
   */
  private final Provider<LinkActions> linkActionsAlt;

  private final Provider<PreferenceStore> preferenceStore;

  public LinkPresenterFactory(
      MembersInjector<LinkPresenter> membersInjector,
      Provider<LinkView> linkView,
      Provider<LinkRepository> activityRepository,
      Provider<BoxRepository> boxRepository,
      Provider<FetchService> boxStore,
      Provider<LinkActions> linkActions,
      Provider<LinkActions> linkActionsAlt,
      Provider<PreferenceStore> preferenceStore) {
    // These asserts only run with Java assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert linkView != null;
    this.linkView = linkView;
    assert activityRepository != null;
    this.activityRepository = activityRepository;
    assert boxRepository != null;
    this.boxRepository = boxRepository;
    assert boxStore != null;
    this.boxStore = boxStore;
    assert linkActions != null;
    this.linkActions = linkActions;
    assert linkActionsAlt != null;
    this.linkActionsAlt = linkActionsAlt;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public LinkPresenter get() {
    // MembersInjectors.injectMembers runs membersInjector on the presenter and returns that same
    // object. Fields it injects are therefore set only after the constructor has finished, and
    // cannot be used inside the constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LinkPresenter(
            linkView.get(),
            activityRepository.get(),
            boxRepository.get(),
            boxStore.get(),
            linkActions.get(),
            linkActionsAlt.get(),
            preferenceStore.get()));
  }

  public static Factory<LinkPresenter> create(
      MembersInjector<LinkPresenter> membersInjector,
      Provider<LinkView> linkView,
      Provider<LinkRepository> activityRepository,
      Provider<BoxRepository> boxRepository,
      Provider<FetchService> boxStore,
      Provider<LinkActions> linkActions,
      Provider<LinkActions> linkActionsAlt,
      Provider<PreferenceStore> preferenceStore) {
    return new LinkPresenterFactory(membersInjector, linkView, activityRepository, boxRepository, boxStore, linkActions, linkActionsAlt, preferenceStore);
  }
}
