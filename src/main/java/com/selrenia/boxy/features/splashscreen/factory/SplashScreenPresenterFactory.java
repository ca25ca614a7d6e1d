/*
 * Produces SplashPresenter objects for dependency injection. get() draws one value from each of
 * six providers and hands them to the SplashPresenter constructor in the order they are listed. It
 * then passes the new presenter through the members injector before returning it. No presenter is
 * cached, so every get() call yields a separate object.
 */
package com.selrenia.boxy.features.splashscreen.factory;

import com.selrenia.boxy.data.DataInitializer;
import com.selrenia.boxy.navigation.SplashScreenNavigator;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.SessionCleaner;
import com.selrenia.boxy.usecase.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Field names follow the types they supply: splashViewProvider gives the SplashView,
 * splashNavigatorProvider the navigator, cleanerProvider the SessionCleaner, dbInitializerProvider the
 * DataInitializer and userRepoProvider the UserRepository.
 */
public final class SplashScreenPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<SplashView> splashViewProvider;

  private final Provider<SplashScreenNavigator> splashNavigatorProvider;

  private final Provider<SessionCleaner> cleanerProvider;

  private final Provider<DataInitializer> dbInitializerProvider;

  private final Provider<UserRepository> userRepoProvider;

  /**
   * Supplies the PreferenceStore, the one dependency the class comment leaves out. It is the last
   * constructor argument.
   */
  private final Provider<PreferenceStore> repositoryProvider;

  public SplashScreenPresenterFactory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashView> splashViewProvider,
      Provider<SplashScreenNavigator> splashNavigatorProvider,
      Provider<SessionCleaner> cleanerProvider,
      Provider<DataInitializer> dbInitializerProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PreferenceStore> repositoryProvider) {
    // These null checks depend on assertions being enabled at runtime. With assertions off, a null
    // provider is stored and the failure moves to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert splashViewProvider != null;
    this.splashViewProvider = splashViewProvider;
    assert splashNavigatorProvider != null;
    this.splashNavigatorProvider = splashNavigatorProvider;
    assert cleanerProvider != null;
    this.cleanerProvider = cleanerProvider;
    assert dbInitializerProvider != null;
    this.dbInitializerProvider = dbInitializerProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    // Providers are called left to right, so if one throws, the later ones are never asked and no
    // presenter is returned. Member injection runs only on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SplashPresenter(
            splashViewProvider.get(),
            splashNavigatorProvider.get(),
            cleanerProvider.get(),
            dbInitializerProvider.get(),
            userRepoProvider.get(),
            repositoryProvider.get()));
  }

  /**
   * Adds no behavior and forwards all seven arguments to the constructor in the same order.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashView> splashViewProvider,
      Provider<SplashScreenNavigator> splashNavigatorProvider,
      Provider<SessionCleaner> cleanerProvider,
      Provider<DataInitializer> dbInitializerProvider,
      Provider<UserRepository> userRepoProvider,
      Provider<PreferenceStore> repositoryProvider) {
    return new SplashScreenPresenterFactory(
        membersInjector,
        splashViewProvider,
        splashNavigatorProvider,
        cleanerProvider,
        dbInitializerProvider,
        userRepoProvider,
        repositoryProvider);
  }
}
