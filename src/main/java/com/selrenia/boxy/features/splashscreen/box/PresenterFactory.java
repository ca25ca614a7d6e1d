package com.selrenia.boxy.features.splashscreen.box;

import android.content.Context;

import com.selrenia.boxy.navigation.SplashScreenNavigator;
import com.selrenia.boxy.repository.PreferenceStore;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a SplashPresenter through its constructor first, then runs the members injector on it.
 * Injected fields are therefore still unset inside the constructor.
 */
public final class PresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> injector;

  private final Provider<Context> context;

  private final Provider<SplashView> helperProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  private final Provider<SplashScreenNavigator> settingsProvider;

  public PresenterFactory(MembersInjector<SplashPresenter> injector,
      Provider<Context> context, Provider<SplashView> helperProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<SplashScreenNavigator> settingsProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider fails later,
    // at get().
    assert injector != null;
    this.injector = injector;
    assert context != null;
    this.context = context;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public SplashPresenter get() {  
    // Each call asks every provider again and returns the same presenter object the injector
    // filled.
    return MembersInjectors.injectMembers(injector,
        new SplashPresenter(
        context.get(), 
        helperProvider.get(), 
        repositoryProvider.get(), 
        settingsProvider.get()));
  }

  public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> injector,
      Provider<Context> context, Provider<SplashView> helperProvider,
      Provider<PreferenceStore> repositoryProvider,
      Provider<SplashScreenNavigator> settingsProvider) {  
    return new PresenterFactory(injector, context, helperProvider, repositoryProvider, settingsProvider);
  }
}
