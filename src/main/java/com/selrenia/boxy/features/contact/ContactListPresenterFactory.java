package com.selrenia.boxy.features.contact;

import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.navigation.AddContactNavigator;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.AppInviteLauncher;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;

/**
 * Each c() call builds a ContactListPresenter from six providers plus membersInjector; the factory
 * itself holds no presenter.
 */
public final class ContactListPresenterFactory implements dagger.internal.Factory<ContactListPresenter> {
  private final dagger.MembersInjector<ContactListPresenter> membersInjector;

  private final javax.inject.Provider<ContactView> navigator;

  private final javax.inject.Provider<FirebaseUserRepository> firebaseContactStore;

  private final javax.inject.Provider<UserRepository> preferences;

  private final javax.inject.Provider<AppInviteLauncher> firebaseSyncManager;

  private final javax.inject.Provider<PreferenceStore> repository;

  private final javax.inject.Provider<AddContactNavigator> logger;

  public ContactListPresenterFactory(
      dagger.MembersInjector<ContactListPresenter> membersInjector,
      javax.inject.Provider<ContactView> navigator,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<UserRepository> preferences,
      javax.inject.Provider<AppInviteLauncher> firebaseSyncManager,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<AddContactNavigator> logger) {
    // With assertions off these checks are skipped, and a null provider only fails when c() reads
    // it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigator != null;
    this.navigator = navigator;
    assert firebaseContactStore != null;
    this.firebaseContactStore = firebaseContactStore;
    assert preferences != null;
    this.preferences = preferences;
    assert firebaseSyncManager != null;
    this.firebaseSyncManager = firebaseSyncManager;
    assert repository != null;
    this.repository = repository;
    assert logger != null;
    this.logger = logger;
  }

  /**
   * Arguments are read in the ContactListPresenter constructor's parameter order; all six
   * providers are called before the constructor runs, so a throwing provider means no presenter is
   * built.
   */
  @Override
  public ContactListPresenter get() {
    // Builds the instance, then runs its members injector on it.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ContactListPresenter(
            navigator.get(),
            firebaseContactStore.get(),
            preferences.get(),
            firebaseSyncManager.get(),
            repository.get(),
            logger.get()));
  }

  public static dagger.internal.Factory<ContactListPresenter> create(
      dagger.MembersInjector<ContactListPresenter> membersInjector,
      javax.inject.Provider<ContactView> navigator,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<UserRepository> preferences,
      javax.inject.Provider<AppInviteLauncher> firebaseSyncManager,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<AddContactNavigator> logger) {
    // Same as calling the constructor; the return type lets callers hold the factory by its
    // interface only.
    return new ContactListPresenterFactory(
        membersInjector,
        navigator,
        firebaseContactStore,
        preferences,
        firebaseSyncManager,
        repository,
        logger);
  }
}
