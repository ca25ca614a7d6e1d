package com.selrenia.boxy.factories;

import dagger.internal.MembersInjectors;

/**
 * Builds an InvitePresenter from three providers. Each get() constructs a new presenter and passes
 * it with injector to MembersInjectors.injectMembers before returning.
 */
public final class InvitePresenterFactory implements dagger.internal.Factory<InvitePresenter> {
  private final dagger.MembersInjector<InvitePresenter> injector;

  private final javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> boxesViewProvider;

  private final javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository>
      firebaseUserRepositoryProvider;

  private final javax.inject.Provider<com.selrenia.boxy.common.InputValidator> inputValidatorProvider;

  public InvitePresenterFactory(
      dagger.MembersInjector<InvitePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> boxesViewProvider,
      javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> firebaseUserRepositoryProvider,
      javax.inject.Provider<com.selrenia.boxy.common.InputValidator> inputValidatorProvider) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored here
    // and throws a NullPointerException at the first get().
    assert injector != null;
    this.injector = injector;
    assert boxesViewProvider != null;
    this.boxesViewProvider = boxesViewProvider;
    assert firebaseUserRepositoryProvider != null;
    this.firebaseUserRepositoryProvider = firebaseUserRepositoryProvider;
    assert inputValidatorProvider != null;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public InvitePresenter get() {
    // The field named boxesViewProvider supplies the ContactSearchView argument and inputValidatorProvider supplies the
    // InputValidator.
    return MembersInjectors.injectMembers(
        injector,
        new InvitePresenter(boxesViewProvider.get(), firebaseUserRepositoryProvider.get(), inputValidatorProvider.get()));
  }

  public static dagger.internal.Factory<InvitePresenter> create(
      dagger.MembersInjector<InvitePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> boxesViewProvider,
      javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> firebaseUserRepositoryProvider,
      javax.inject.Provider<com.selrenia.boxy.common.InputValidator> inputValidatorProvider) {
    return new InvitePresenterFactory(injector, boxesViewProvider, firebaseUserRepositoryProvider, inputValidatorProvider);
  }
}
