/*
 * Fills the injectable fields of a HomePresenter. The constructor and create() store five
 * providers. injectMembers() first hands the presenter and the HomeView provider to
 * GenericMembersInjector, then takes one value from each remaining provider and writes it into a
 * field of the presenter.
 */
package com.selrenia.boxy.features.home;

import android.content.ClipboardManager;

import com.selrenia.boxy.common.presenter.GenericMembersInjector;
import com.selrenia.boxy.common.ui.VisibilityNotifier;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<HomeView> clipboardInjectorProvider;

  private final Provider<ClipboardManager> clipboardManagerProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<BoxRepository> accountRepositoryProvider;

  private final Provider<VisibilityNotifier> toastProvider;

  public HomePresenterMembersInjector(
      Provider<HomeView> clipboardInjectorProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<BoxRepository> accountRepositoryProvider,
      Provider<VisibilityNotifier> toastProvider) {
    // These asserts run only with Java assertions enabled, so a null provider can otherwise be
    // stored and fail later on use.
    assert clipboardInjectorProvider != null;
    this.clipboardInjectorProvider = clipboardInjectorProvider;
    assert clipboardManagerProvider != null;
    this.clipboardManagerProvider = clipboardManagerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert accountRepositoryProvider != null;
    this.accountRepositoryProvider = accountRepositoryProvider;
    assert toastProvider != null;
    this.toastProvider = toastProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<HomeView> clipboardInjectorProvider,
      Provider<ClipboardManager> clipboardManagerProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<BoxRepository> accountRepositoryProvider,
      Provider<VisibilityNotifier> toastProvider) {
    return new HomePresenterMembersInjector(
        clipboardInjectorProvider,
        clipboardManagerProvider,
        repositoryProvider,
        accountRepositoryProvider,
        toastProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null presenter is rejected before any provider or the shared injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This shared step runs before the presenter's own fields are set. The HomeView provider is
    // only passed along here and is never read directly by this class.
    GenericMembersInjector.injectMembers(instance, clipboardInjectorProvider);
    // Field targets by provider type: ClipboardManager to clipboard, PreferenceStore to pref,
    // BoxRepository to boxRepo, VisibilityNotifier to popupMenuObserver.
    instance.clipboard = clipboardManagerProvider.get();
    instance.pref = repositoryProvider.get();
    instance.boxRepo = accountRepositoryProvider.get();
    instance.popupMenuObserver = toastProvider.get();
  }
}
