/*
 * Creates SignInPresenter objects for dependency injection. get() asks each of seven providers for
 * one object and passes them positionally to the presenter's constructor. It then runs
 * membersInjector on the result before returning it. The factory keeps only the providers and the
 * injector, all set once in the constructor, and create() forwards its arguments unchanged.
 */
package com.selrenia.boxy.features.signin;

import dagger.internal.MembersInjectors;

import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.FirebaseAccountManager;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.SessionCleaner;
import com.selrenia.boxy.repository.firebase.UsernameManager;

/**
 * Builds a SignInPresenter from seven providers on every get() call; nothing is cached, so each call
 * can yield a distinct presenter.
 */
public final class SignInPresenterFactory implements dagger.internal.Factory<SignInPresenter> {
  private final dagger.MembersInjector<SignInPresenter> membersInjector;

  private final javax.inject.Provider<SignInView> viewProvider;

  /**
   * Supplies the UsernameManager passed as the presenter's second argument.
   */
  private final javax.inject.Provider<UsernameManager> fbLoginManagerProvider;

  private final javax.inject.Provider<FirebaseUserRepository> firebaseContactStore;

  /**
   * Supplies the FirebaseAccountManager passed as the fourth argument.
   */
  private final javax.inject.Provider<FirebaseAccountManager> fbCopierProvider;

  /**
   * The field named preferences holds the UserRepository provider and feeds the fifth constructor
   * argument.
   */
  private final javax.inject.Provider<UserRepository> preferences;

  /**
   * The field named repository holds the PreferenceStore provider and feeds the sixth constructor
   * argument; when editing, tie each field to its type, not to its wording.
   */
  private final javax.inject.Provider<PreferenceStore> repository;

  /**
   * Supplies the SessionCleaner given as the last constructor argument.
   */
  private final javax.inject.Provider<SessionCleaner> fbInvalidatorProvider;

  public SignInPresenterFactory(
      dagger.MembersInjector<SignInPresenter> membersInjector,
      javax.inject.Provider<SignInView> viewProvider,
      javax.inject.Provider<UsernameManager> fbLoginManagerProvider,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<FirebaseAccountManager> fbCopierProvider,
      javax.inject.Provider<UserRepository> preferences,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<SessionCleaner> fbInvalidatorProvider) {
    // Assertions are off unless enabled at run time; in that case nulls are stored and fail only
    // at the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert fbLoginManagerProvider != null;
    this.fbLoginManagerProvider = fbLoginManagerProvider;
    assert firebaseContactStore != null;
    this.firebaseContactStore = firebaseContactStore;
    assert fbCopierProvider != null;
    this.fbCopierProvider = fbCopierProvider;
    assert preferences != null;
    this.preferences = preferences;
    assert repository != null;
    this.repository = repository;
    assert fbInvalidatorProvider != null;
    this.fbInvalidatorProvider = fbInvalidatorProvider;
  }

  /**
   * Arguments are evaluated left to right, so viewProvider is asked first and
   * fbInvalidatorProvider last; if any provider throws, no presenter is built and membersInjector
   * is not run.
   */
  @Override
  public SignInPresenter get() {
    // Builds the instance, then runs its members injector on it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SignInPresenter(
            viewProvider.get(),
            fbLoginManagerProvider.get(),
            firebaseContactStore.get(),
            fbCopierProvider.get(),
            preferences.get(),
            repository.get(),
            fbInvalidatorProvider.get()));
  }

  public static dagger.internal.Factory<SignInPresenter> create(
      dagger.MembersInjector<SignInPresenter> membersInjector,
      javax.inject.Provider<SignInView> viewProvider,
      javax.inject.Provider<UsernameManager> fbLoginManagerProvider,
      javax.inject.Provider<FirebaseUserRepository> firebaseContactStore,
      javax.inject.Provider<FirebaseAccountManager> fbCopierProvider,
      javax.inject.Provider<UserRepository> preferences,
      javax.inject.Provider<PreferenceStore> repository,
      javax.inject.Provider<SessionCleaner> fbInvalidatorProvider) {
    // Parameter order mirrors the constructor; because every provider type differs, swapping two
    // arguments is a compile error rather than a silent miswiring.
    return new SignInPresenterFactory(
        membersInjector,
        viewProvider,
        fbLoginManagerProvider,
        firebaseContactStore,
        fbCopierProvider,
        preferences,
        repository,
        fbInvalidatorProvider);
  }

}
