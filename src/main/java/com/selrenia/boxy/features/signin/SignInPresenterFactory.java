package com.selrenia.boxy.features.signin;

import dagger.internal.MembersInjectors;

import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.FirebaseAccountManager;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.SessionCleaner;
import com.selrenia.boxy.repository.firebase.UsernameManager;

/**
 * Builds a SignInPresenter from seven providers on every c() call; nothing is cached, so each call
 * can yield a distinct presenter.
 */
public final class SignInPresenterFactory implements dagger.internal.Factory<SignInPresenter> {
  private final dagger.MembersInjector<SignInPresenter> membersInjector;

  private final javax.inject.Provider<SignInView> listProvider;

  private final javax.inject.Provider<UsernameManager> firebaseSessionStore;

  private final javax.inject.Provider<FirebaseUserRepository> firebaseContactStore;

  private final javax.inject.Provider<FirebaseAccountManager> firebaseGroupStore;

  private final javax.inject.Provider<UserRepository> preferences;

  private final javax.inject.Provider<PreferenceStore> repository;

  private final javax.inject.Provider<SessionCleaner> firebaseBoxStore;

  public SignInPresenterFactory(
      dagger.MembersInjector<SignInPresenter> membersInjector,
      javax.inject.Provider<SignInView> listProvider,
      javax.inject.Provider<UsernameManager> firebaseSessionStore,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<FirebaseAccountManager> firebaseGroupStore,
      javax.inject.Provider<UserRepository> preferences,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<SessionCleaner> firebaseBoxStore) {
    // Assertions are off unless enabled at run time; in that case nulls are stored and fail only
    // at the first c() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listProvider != null;
    this.listProvider = listProvider;
    assert firebaseSessionStore != null;
    this.firebaseSessionStore = firebaseSessionStore;
    assert firebaseContactStore != null;
    this.firebaseContactStore = firebaseContactStore;
    assert firebaseGroupStore != null;
    this.firebaseGroupStore = firebaseGroupStore;
    assert preferences != null;
    this.preferences = preferences;
    assert repository != null;
    this.repository = repository;
    assert firebaseBoxStore != null;
    this.firebaseBoxStore = firebaseBoxStore;
  }

  /**
   * The seven providers are read left to right in SignInPresenter's parameter order; if one
   * throws, the later ones are never called and no presenter exists.
   */
  @Override
  public SignInPresenter get() {
    // Builds the instance, then runs its members injector on it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignInPresenter(
            listProvider.get(),
            firebaseSessionStore.get(),
            firebaseContactStore.get(),
            firebaseGroupStore.get(),
            preferences.get(),
            repository.get(),
            firebaseBoxStore.get()));
  }

  public static dagger.internal.Factory<SignInPresenter> create(
      dagger.MembersInjector<SignInPresenter> membersInjector,
      javax.inject.Provider<SignInView> listProvider,
      javax.inject.Provider<UsernameManager> firebaseSessionStore,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<FirebaseAccountManager> firebaseGroupStore,
      javax.inject.Provider<UserRepository> preferences,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<SessionCleaner> firebaseBoxStore) {
    // Same result as the constructor; the return type hides the concrete class from callers.
    return new SignInPresenterFactory(
        membersInjector,
        listProvider,
        firebaseSessionStore,
        firebaseContactStore,
        firebaseGroupStore,
        preferences,
        repository,
        firebaseBoxStore);
  }

}
