/*
 * Produces a BoxRepository by handing the UserRepository from dependencyProvider to
 * AppModule.provideBoxRepository; nothing is cached, so every get() fetches a UserRepository and
 * calls the module again.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.usecase.UserRepository;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BoxRepositoryFactory implements Factory<BoxRepository> {
  private final AppModule module;

  private final Provider<UserRepository> dependencyProvider;

  public BoxRepositoryFactory(AppModule module, Provider<UserRepository> dependencyProvider) {  
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BoxRepository get() {  
    return provideBoxRepository();
  }

  public BoxRepository provideBoxRepository() {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // caller; a failure in dependencyProvider.get() propagates before the module is called.
    return Preconditions.checkNotNull(
        module.provideBoxRepository(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BoxRepository> create(
      AppModule module, Provider<UserRepository> dependencyProvider) {  
    return new BoxRepositoryFactory(module, dependencyProvider);
  }
}
