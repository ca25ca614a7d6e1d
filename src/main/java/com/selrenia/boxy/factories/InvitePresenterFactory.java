package com.selrenia.boxy.factories;

import dagger.internal.MembersInjectors;

/**
 * Builds an InvitePresenter from three providers. Each get() constructs a new presenter and passes
 * it with injector to f.a before returning.
 */
public final class InvitePresenterFactory implements dagger.internal.Factory<InvitePresenter> {
  private final dagger.MembersInjector<InvitePresenter> injector;

  private final javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> options;

  private final javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository>
      repository;

  private final javax.inject.Provider<com.selrenia.boxy.common.InputValidator> preferences;

  public InvitePresenterFactory(
      dagger.MembersInjector<InvitePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> options,
      javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> repository,
      javax.inject.Provider<com.selrenia.boxy.common.InputValidator> preferences) {
    // These checks run only when assertions are enabled. Otherwise a null provider is stored here
    // and throws a NullPointerException at the first get().
    assert injector != null;
    this.injector = injector;
    assert options != null;
    this.options = options;
    assert repository != null;
    this.repository = repository;
    assert preferences != null;
    this.preferences = preferences;
  }

  @Override
  public InvitePresenter get() {
    // The field named options supplies the ContactSearchView argument and preferences supplies the
    // InputValidator.
    return MembersInjectors.injectMembers(
        injector,
        new InvitePresenter(options.get(), repository.get(), preferences.get()));
  }

  public static dagger.internal.Factory<InvitePresenter> create(
      dagger.MembersInjector<InvitePresenter> injector,
      javax.inject.Provider<com.selrenia.boxy.contract.ContactSearchView> options,
      javax.inject.Provider<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> repository,
      javax.inject.Provider<com.selrenia.boxy.common.InputValidator> preferences) {
    return new InvitePresenterFactory(injector, options, repository, preferences);
  }
}
