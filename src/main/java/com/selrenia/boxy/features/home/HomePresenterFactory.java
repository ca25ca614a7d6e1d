/*
 * Builds a HomePresenter on each get call: it takes a CurrentBoxManager from the provider, passes
 * it to the constructor, then runs the members injector on the new object before returning it.
 */
package com.selrenia.boxy.features.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> presenterInjector;

  /**
   * Called on every get, so each presenter receives whatever instance this provider returns at
   * that moment.
   */
  private final Provider<CurrentBoxManager> dependencyProvider;

  public HomePresenterFactory(
    MembersInjector<HomePresenter> presenterInjector,
    Provider<CurrentBoxManager> dependencyProvider) {
    // These checks only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public HomePresenter get() {
    // The constructor receives only the CurrentBoxManager. Member injection happens after
    // construction, so those fields are still unset while the HomePresenter constructor runs.
    return MembersInjectors.injectMembers(presenterInjector, new HomePresenter(dependencyProvider.get()));
  }

  /**
   * Static entry point that returns a new factory typed as the Factory interface.
   */
  public static Factory<HomePresenter> create(
    MembersInjector<HomePresenter> presenterInjector,
    Provider<CurrentBoxManager> dependencyProvider) {
    return new HomePresenterFactory(presenterInjector, dependencyProvider);
  }
}
