/*
 * Turns a UserRepository into a LinkRepository through AppModule, in the same way
 * BoxRepositoryFactory produces a BoxRepository; callers obtain it through create() and ask get()
 * for each instance.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.usecase.UserRepository;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LinkRepositoryFactory implements Factory<LinkRepository> {
  private final AppModule module;

  private final Provider<UserRepository> dependencyProvider;

  public LinkRepositoryFactory(AppModule module, Provider<UserRepository> dependencyProvider) {  
    // These asserts act only when assertions are enabled; with them off, a null argument shows up
    // as NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public LinkRepository get() {  
    return provideLinkRepository();
  }

  /**
   * Binds LinkRepository to module.provideLinkRepository, fed by the UserRepository
   * from dependencyProvider. Both are resolved again on every get(), and a null result throws
   * NullPointerException.
   */
  public LinkRepository provideLinkRepository() {
    return Preconditions.checkNotNull(
        module.provideLinkRepository(dependencyProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the Factory interface type, so callers holding the result use get() rather than
   * provideLinkRepository.
   */
  public static Factory<LinkRepository> create(
      AppModule module, Provider<UserRepository> dependencyProvider) {  
    return new LinkRepositoryFactory(module, dependencyProvider);
  }
}
