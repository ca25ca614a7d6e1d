/*
 * Sets the injectable fields of a HomeActivity from five providers. The constructor and create()
 * only store the providers. injectMembers() later takes one value from each provider and writes it
 * straight into a field of the given activity, so those fields must stay visible to this
 * package-level class.
 */
package com.selrenia.boxy.features.home;

import android.support.v4.app.Fragment;

import com.selrenia.boxy.features.box.HomeBoxMenu;
import com.selrenia.boxy.navigation.UrlNavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Injects HomeActivity dependencies
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<UrlNavigator> settingsProvider;

  private final Provider<HomeBoxMenu> boxProvider;

  private final Provider<CurrentBoxManager> navigatorProvider;

  public HomeActivityMembersInjector(
    Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
    Provider<HomePresenter> presenterProvider,
    Provider<UrlNavigator> settingsProvider,
    Provider<HomeBoxMenu> boxProvider,
    Provider<CurrentBoxManager> navigatorProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and only fails when injectMembers() calls it.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert boxProvider != null;
    this.boxProvider = boxProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<HomeActivity> create(
    Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
    Provider<HomePresenter> presenterProvider,
    Provider<UrlNavigator> settingsProvider,
    Provider<HomeBoxMenu> boxProvider,
    Provider<CurrentBoxManager> navigatorProvider) {
    return new HomeActivityMembersInjector(
      fragmentInjectorProvider,
      presenterProvider,
      settingsProvider,
      boxProvider,
      navigatorProvider
    );
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks every provider again, and the shown code does not decide whether the same
    // objects come back. The UrlNavigator from settingsProvider goes into internalBrowser, and the
    // CurrentBoxManager from navigatorProvider goes into currentBoxManager.
    instance.fragmentDispatchingAndroidInjector = fragmentInjectorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.internalBrowser = settingsProvider.get();
    instance.homeBoxMenuHandler = boxProvider.get();
    instance.currentBoxManager = navigatorProvider.get();
  }
}
