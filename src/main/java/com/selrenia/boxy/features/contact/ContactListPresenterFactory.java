/*
 * Creates ContactListPresenter objects for dependency injection. get() pulls one object from each
 * of six providers and passes them to the presenter's constructor. It then hands the new presenter
 * to membersInjector for field injection before returning it. Providers are read afresh on every
 * call, so caching or sharing is decided by the providers, not here; create() is a static shortcut
 * to the constructor.
 */
package com.selrenia.boxy.features.contact;

import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.navigation.AddContactNavigator;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.AppInviteLauncher;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;

/**
 * Each get() call builds a ContactListPresenter from six providers plus membersInjector; the factory
 * itself holds no presenter.
 */
public final class ContactListPresenterFactory implements dagger.internal.Factory<ContactListPresenter> {
  /**
   * Applied to each presenter only after its constructor returns, so fields set by this injector
   * are not yet set while the constructor runs.
   */
  private final dagger.MembersInjector<ContactListPresenter> membersInjector;

  private final javax.inject.Provider<ContactView> contactViewProvider;

  /**
   * Holds the FirebaseUserRepository provider; its value becomes the presenter's second
   * constructor argument.
   */
  private final javax.inject.Provider<FirebaseUserRepository> firebaseContactStore;

  private final javax.inject.Provider<UserRepository> userRepositoryProvider;

  private final javax.inject.Provider<AppInviteLauncher> appInviteLauncherProvider;

  private final javax.inject.Provider<PreferenceStore> preferenceStoreProvider;

  private final javax.inject.Provider<AddContactNavigator> addContactNavigatorProvider;

  public ContactListPresenterFactory(
      dagger.MembersInjector<ContactListPresenter> membersInjector,
      javax.inject.Provider<ContactView> contactViewProvider,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AppInviteLauncher> appInviteLauncherProvider,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<AddContactNavigator> addContactNavigatorProvider) {
    // With assertions off these checks are skipped, and a null provider only fails when get() reads
    // it.
    assert membersInjector != null;
    // Each provider is stored as given, and nothing is called on it until get().
    this.membersInjector = membersInjector;
    assert contactViewProvider != null;
    this.contactViewProvider = contactViewProvider;
    assert firebaseContactStore != null;
    this.firebaseContactStore = firebaseContactStore;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert appInviteLauncherProvider != null;
    this.appInviteLauncherProvider = appInviteLauncherProvider;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert addContactNavigatorProvider != null;
    this.addContactNavigatorProvider = addContactNavigatorProvider;
  }

  /**
   * Provider get() calls are evaluated left to right as constructor arguments, so the view is
   * obtained first and the navigator last; an exception from any provider aborts before a
   * presenter exists.
   */
  @Override
  public ContactListPresenter get() {
    // Builds the instance, then runs its members injector on it.
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ContactListPresenter(
            contactViewProvider.get(),
            firebaseContactStore.get(),
            userRepositoryProvider.get(),
            appInviteLauncherProvider.get(),
            preferenceStoreProvider.get(),
            addContactNavigatorProvider.get()));
  }

  public static dagger.internal.Factory<ContactListPresenter> create(
      dagger.MembersInjector<ContactListPresenter> membersInjector,
      javax.inject.Provider<ContactView> contactViewProvider,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<UserRepository> userRepositoryProvider,
      javax.inject.Provider<AppInviteLauncher> appInviteLauncherProvider,
      javax.inject.Provider<PreferenceStore> preferenceStoreProvider,
      javax.inject.Provider<AddContactNavigator> addContactNavigatorProvider) {
    // Arguments go through in declaration order; because each Provider has a distinct type
    // argument, a misordered call fails to compile rather than miswiring.
    return new ContactListPresenterFactory(
        membersInjector,
        contactViewProvider,
        firebaseContactStore,
        userRepositoryProvider,
        appInviteLauncherProvider,
        preferenceStoreProvider,
        addContactNavigatorProvider);
  }
}
