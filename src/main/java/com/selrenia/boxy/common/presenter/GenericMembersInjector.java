package com.selrenia.boxy.common.presenter;

import javax.inject.Provider;

/**
 * Sets the view of a ViewPresenter. It sits in the package of ViewPresenter because view is
 * protected.
 */
public final class GenericMembersInjector {
  private GenericMembersInjector() {}

  public static <T> void injectMembers(ViewPresenter<T> instance, Provider<T> viewProvider) {
    instance.view = viewProvider.get();
  }
}
