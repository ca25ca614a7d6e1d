package com.selrenia.boxy.features.box.factory;

import com.selrenia.boxy.features.BoxItemEvent;

/**
 * Each call to c() builds a new BoxItemClickManager; nothing is cached here.
 */
public final class BoxPresenterFactory implements a.b.c_2<BoxItemClickManager> {
  private final a.a_2<BoxItemClickManager> membersInjector;

  private final javax.a.a_2<b.b.j.b_2<BoxItemEvent>> dependencyProvider;

  public BoxPresenterFactory(
      a.a_2<BoxItemClickManager> membersInjector,
      javax.a.a_2<b.b.j.b_2<BoxItemEvent>> dependencyProvider) {
    // These checks only run with assertions enabled; otherwise a null provider is stored and fails
    // at the first c() call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BoxItemClickManager c() {
    // Builds the instance, then runs its members injector on it.
    return a.b.f.a(membersInjector, new BoxItemClickManager(dependencyProvider.c()));
  }

  public static a.b.c_2<BoxItemClickManager> create(
      a.a_2<BoxItemClickManager> membersInjector,
      javax.a.a_2<b.b.j.b_2<BoxItemEvent>> dependencyProvider) {
    return new BoxPresenterFactory(membersInjector, dependencyProvider);
  }
}
