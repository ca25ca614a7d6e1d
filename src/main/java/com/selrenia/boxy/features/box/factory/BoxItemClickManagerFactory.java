package com.selrenia.boxy.features.box.factory;

import com.selrenia.boxy.features.BoxItemEvent;

/**
 * Each call to get() builds a new BoxItemClickManager; nothing is cached here.
 */
public final class BoxItemClickManagerFactory implements dagger.internal.Factory<BoxItemClickManager> {
  private final dagger.MembersInjector<BoxItemClickManager> membersInjector;

  private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<BoxItemEvent>> dependencyProvider;

  public BoxItemClickManagerFactory(
      dagger.MembersInjector<BoxItemClickManager> membersInjector,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<BoxItemEvent>> dependencyProvider) {
    // These checks only run with assertions enabled; otherwise a null provider is stored and fails
    // at the first get() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BoxItemClickManager get() {
    // Builds the instance, then runs its members injector on it.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BoxItemClickManager(dependencyProvider.get()));
  }

  public static dagger.internal.Factory<BoxItemClickManager> create(
      dagger.MembersInjector<BoxItemClickManager> membersInjector,
      javax.inject.Provider<io.reactivex.subjects.PublishSubject<BoxItemEvent>> dependencyProvider) {
    return new BoxItemClickManagerFactory(membersInjector, dependencyProvider);
  }
}
