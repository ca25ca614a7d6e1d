/*
 * Injects a MoveLinkActivity's mPresenter and view fields from two stored providers. Nothing is
 * resolved at construction. injectMembers rejects a null activity, then asks the presenter
 * provider and the view provider once each, in that order.
 */
package com.selrenia.boxy.activity;

import com.selrenia.boxy.contract.MoveLinkView;
import com.selrenia.boxy.factories.MovePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveLinkActivityMembersInjector implements MembersInjector<MoveLinkActivity> {
  private final Provider<MovePresenter> presenterProvider;

  private final Provider<MoveLinkView> viewProvider;

  public MoveLinkActivityMembersInjector(
      Provider<MovePresenter> presenterProvider, Provider<MoveLinkView> viewProvider) {
    // With assertions disabled a null provider is kept and fails only when injectMembers calls
    // get() on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<MoveLinkActivity> create(
      Provider<MovePresenter> presenterProvider, Provider<MoveLinkView> viewProvider) {
    return new MoveLinkActivityMembersInjector(presenterProvider, viewProvider);
  }

  @Override
  public void injectMembers(MoveLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = presenterProvider.get();
    instance.view = viewProvider.get();
  }
}
