package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.usecase.UserRepository;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryProvider implements Factory<BoxRepository> {
  private final AppModule module;

  private final Provider<UserRepository> dependencyProvider;

  public RepositoryProvider(AppModule module, Provider<UserRepository> dependencyProvider) {  
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BoxRepository get() {  
    return provideRepository();
  }

  /**
   * Builds a BoxRepository from the current UserRepository on every get(); dependencyProvider
   * decides whether that UserRepository is shared. A null result throws NullPointerException.
   */
  public BoxRepository provideRepository() {
    return Preconditions.checkNotNull(
        module.provideUsernameRepository(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that takes arguments in the constructor's order.
   */
  public static Factory<BoxRepository> create(
      AppModule module, Provider<UserRepository> dependencyProvider) {  
    return new RepositoryProvider(module, dependencyProvider);
  }
}
