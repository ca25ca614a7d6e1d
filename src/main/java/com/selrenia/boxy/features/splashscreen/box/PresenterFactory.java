/*
 * Builds SplashPresenter instances: get() pulls a Context, SplashView, PreferenceStore and
 * SplashScreenNavigator from the four stored providers and passes them to the constructor. It then
 * hands the new object to the members injector, which fills its fields. Because field injection
 * runs only after the constructor returns, the presenter's constructor cannot rely on injected
 * fields. The static create method is a shorthand for the constructor.
 */
package com.selrenia.boxy.features.splashscreen.box;

import android.content.Context;

import com.selrenia.boxy.navigation.SplashScreenNavigator;
import com.selrenia.boxy.repository.PreferenceStore;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> injector;

  private final Provider<Context> context;

  private final Provider<SplashView> splashViewProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<SplashScreenNavigator> splashNavigatorProvider;

  public PresenterFactory(MembersInjector<SplashPresenter> injector,
      Provider<Context> context, Provider<SplashView> splashViewProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<SplashScreenNavigator> splashNavigatorProvider) {  
    // These assert checks run only when the JVM has assertions enabled; without them each argument
    // is stored as given.
    assert injector != null;
    this.injector = injector;
    assert context != null;
    this.context = context;
    assert splashViewProvider != null;
    this.splashViewProvider = splashViewProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert splashNavigatorProvider != null;
    this.splashNavigatorProvider = splashNavigatorProvider;
  }

  @Override
  public SplashPresenter get() {  
    // Arguments are evaluated left to right, so the providers are queried in constructor-parameter
    // order. injectMembers then runs the injector on the instance and returns that same instance.
    return MembersInjectors.injectMembers(injector,
        new SplashPresenter(
        context.get(), 
        splashViewProvider.get(), 
        repositoryProvider.get(), 
        splashNavigatorProvider.get()));
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> injector,
      Provider<Context> context, Provider<SplashView> splashViewProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<SplashScreenNavigator> splashNavigatorProvider) {  
    return new PresenterFactory(injector, context, splashViewProvider, repositoryProvider, splashNavigatorProvider);
  }
}
