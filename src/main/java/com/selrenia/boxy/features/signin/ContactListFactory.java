package com.selrenia.boxy.features.signin;

import a.b.f;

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
public final class ContactListFactory implements a.b.c_2<SignInPresenter> {
  private final a.a_2<SignInPresenter> membersInjector;

  private final javax.a.a_2<ContactListRepository> listProvider;

  private final javax.a.a_2<UsernameManager> firebaseSessionStore;

  private final javax.a.a_2<FirebaseUserRepository> firebaseContactStore;

  private final javax.a.a_2<FirebaseAccountManager> firebaseGroupStore;

  private final javax.a.a_2<UserRepository> preferences;

  private final javax.a.a_2<PreferenceStore> repository;

  private final javax.a.a_2<SessionCleaner> firebaseBoxStore;

  public ContactListFactory(
      a.a_2<SignInPresenter> membersInjector,
      javax.a.a_2<ContactListRepository> listProvider,
      javax.a.a_2<UsernameManager> firebaseSessionStore,
      javax.a.a_2<FirebaseUserRepository> firebaseContactStore,
      javax.a.a_2<FirebaseAccountManager> firebaseGroupStore,
      javax.a.a_2<UserRepository> preferences,
      javax.a.a_2<PreferenceStore> repository,
      javax.a.a_2<SessionCleaner> firebaseBoxStore) {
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
  public SignInPresenter c() {
    // Builds the instance, then runs its members injector on it.
    return f.a(
        membersInjector,
        new SignInPresenter(
            listProvider.c(),
            firebaseSessionStore.c(),
            firebaseContactStore.c(),
            firebaseGroupStore.c(),
            preferences.c(),
            repository.c(),
            firebaseBoxStore.c()));
  }

  public static a.b.c_2<SignInPresenter> create(
      a.a_2<SignInPresenter> membersInjector,
      javax.a.a_2<ContactListRepository> listProvider,
      javax.a.a_2<UsernameManager> firebaseSessionStore,
      javax.a.a_2<FirebaseUserRepository> firebaseContactStore,
      javax.a.a_2<FirebaseAccountManager> firebaseGroupStore,
      javax.a.a_2<UserRepository> preferences,
      javax.a.a_2<PreferenceStore> repository,
      javax.a.a_2<SessionCleaner> firebaseBoxStore) {
    // Same result as the constructor; the return type hides the concrete class from callers.
    return new ContactListFactory(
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
