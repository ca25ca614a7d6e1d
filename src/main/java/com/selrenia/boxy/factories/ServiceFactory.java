package com.selrenia.boxy.factories;

import a.b.f;

/**
 * Builds an InvitePresenter from three providers. Each get() constructs a new presenter and passes
 * it with injector to f.a before returning.
 */
public final class ServiceFactory implements a.b.c_2<InvitePresenter> {
  private final a.a_2<InvitePresenter> injector;

  private final javax.a.a_2<com.selrenia.boxy.contract.BoxesView> options;

  private final javax.a.a_2<com.selrenia.boxy.repository.firebase.FirebaseUserRepository>
      repository;

  private final javax.a.a_2<com.selrenia.boxy.common.InputValidator> preferences;

  public ServiceFactory(
      a.a_2<InvitePresenter> injector,
      javax.a.a_2<com.selrenia.boxy.contract.BoxesView> options,
      javax.a.a_2<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> repository,
      javax.a.a_2<com.selrenia.boxy.common.InputValidator> preferences) {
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
  public InvitePresenter c() {
    return get();
  }

  public InvitePresenter get() {
    // The field named options supplies the BoxesView argument and preferences supplies the
    // InputValidator.
    return f.a(
        injector,
        new InvitePresenter(options.c(), repository.c(), preferences.c()));
  }

  public static a.b.c_2<InvitePresenter> create(
      a.a_2<InvitePresenter> injector,
      javax.a.a_2<com.selrenia.boxy.contract.BoxesView> options,
      javax.a.a_2<com.selrenia.boxy.repository.firebase.FirebaseUserRepository> repository,
      javax.a.a_2<com.selrenia.boxy.common.InputValidator> preferences) {
    return new ServiceFactory(injector, options, repository, preferences);
  }
}
