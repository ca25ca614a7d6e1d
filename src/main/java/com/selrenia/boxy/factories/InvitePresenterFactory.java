/*
 * Acts as a dependency-injection factory for InvitePresenter that holds no instance of its own.
 * create() only forwards to the constructor, which stores a members injector and three providers
 * in final fields that are never reassigned. Each get() asks the three providers in turn, passes
 * their values to the InvitePresenter constructor, and then lets the injector fill the presenter's
 * remaining members.
 */
package com.selrenia.boxy.factories;

import dagger.internal.MembersInjectors;

/**
 * Builds an InvitePresenter from three providers. Each get() constructs a new presenter and passes
 * it with injector to MembersInjectors.injectMembers before returning.
 */
public final class InvitePresenterFactory implements dagger.internal.Factory<InvitePresenter> {
  /**
   * The injector runs only after the constructor, so it can set members that the constructor does
   * not take as parameters.
   */
  private final dagger.MembersInjector<InvitePresenter> injector;

  private final javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> contactSearchViewProvider;

  private final javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository>
      firebaseUserRepositoryProvider;

  private final javax.inject.Provider<com.selrenia.boxy.common.InputValidator> inputValidatorProvider;

  public InvitePresenterFactory(
      dagger.MembersInjector<InvitePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> contactSearchViewProvider,
      javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> firebaseUserRepositoryProvider,
      javax.inject.Provider<com.selrenia.boxy.common.InputValidator> inputValidatorProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored here
    // and throws a NullPointerException at the first get().
    assert injector != null;
    this.injector = injector;
    assert contactSearchViewProvider != null;
    this.contactSearchViewProvider = contactSearchViewProvider;
    assert firebaseUserRepositoryProvider != null;
    this.firebaseUserRepositoryProvider = firebaseUserRepositoryProvider;
    assert inputValidatorProvider != null;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public InvitePresenter get() {
    // Java evaluates the arguments left to right: contact search view, then user repository, then
    // validator. If one of them throws, the later providers are not asked and the injector never
    // runs. The caller receives whatever injectMembers returns.
    return MembersInjectors.injectMembers(
        injector,
        new InvitePresenter(contactSearchViewProvider.get(), firebaseUserRepositoryProvider.get(), inputValidatorProvider.get()));
  }

  /**
   * The declared return type is the Factory interface, so callers depend on that interface rather
   * than on this class.
   */
  public static dagger.internal.Factory<InvitePresenter> create(
      dagger.MembersInjector<InvitePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> contactSearchViewProvider,
      javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> firebaseUserRepositoryProvider,
      javax.inject.Provider<com.selrenia.boxy.common.InputValidator> inputValidatorProvider) {
    return new InvitePresenterFactory(injector, contactSearchViewProvider, firebaseUserRepositoryProvider, inputValidatorProvider);
  }
}
