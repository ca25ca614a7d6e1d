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
public final class ContactPresenterFactory implements a.b.c_2<ContactListPresenter> {
  private final a.a_2<ContactListPresenter> membersInjector;

  private final javax.a.a_2<ContactView> navigator;

  private final javax.a.a_2<FirebaseUserRepository> firebaseContactStore;

  private final javax.a.a_2<UserRepository> preferences;

  private final javax.a.a_2<AppInviteLauncher> firebaseSyncManager;

  private final javax.a.a_2<PreferenceStore> repository;

  private final javax.a.a_2<AddContactNavigator> logger;

  public ContactPresenterFactory(
      a.a_2<ContactListPresenter> membersInjector,
      javax.a.a_2<ContactView> navigator,
      javax.a.a_2<FirebaseUserRepository> firebaseContactStore,
      javax.a.a_2<UserRepository> preferences,
      javax.a.a_2<AppInviteLauncher> firebaseSyncManager,
      javax.a.a_2<PreferenceStore> repository,
      javax.a.a_2<AddContactNavigator> logger) {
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
  public ContactListPresenter c() {
    // Builds the instance, then runs its members injector on it.
    return a.b.f.a(
        membersInjector,
        new ContactListPresenter(
            navigator.c(),
            firebaseContactStore.c(),
            preferences.c(),
            firebaseSyncManager.c(),
            repository.c(),
            logger.c()));
  }

  public static a.b.c_2<ContactListPresenter> create(
      a.a_2<ContactListPresenter> membersInjector,
      javax.a.a_2<ContactView> navigator,
      javax.a.a_2<FirebaseUserRepository> firebaseContactStore,
      javax.a.a_2<UserRepository> preferences,
      javax.a.a_2<AppInviteLauncher> firebaseSyncManager,
      javax.a.a_2<PreferenceStore> repository,
      javax.a.a_2<AddContactNavigator> logger) {
    // Same as calling the constructor; the return type lets callers hold the factory by its
    // interface only.
    return new ContactPresenterFactory(
        membersInjector,
        navigator,
        firebaseContactStore,
        preferences,
        firebaseSyncManager,
        repository,
        logger);
  }
}
