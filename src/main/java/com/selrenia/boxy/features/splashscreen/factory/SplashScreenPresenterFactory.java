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
 * Field names do not follow the types they supply: loginProvider gives the SplashView,
 * userProvider the navigator, firebaseProvider the SessionCleaner, dataProvider the
 * DataInitializer and configProvider the UserRepository.
 */
public final class SplashScreenPresenterFactory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<SplashView> loginProvider;

  private final Provider<SplashScreenNavigator> userProvider;

  private final Provider<SessionCleaner> firebaseProvider;

  private final Provider<DataInitializer> dataProvider;

  private final Provider<UserRepository> configProvider;

  private final Provider<PreferenceStore> repositoryProvider;

  public SplashScreenPresenterFactory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashView> loginProvider,
      Provider<SplashScreenNavigator> userProvider,
      Provider<SessionCleaner> firebaseProvider,
      Provider<DataInitializer> dataProvider,
      Provider<UserRepository> configProvider,
      Provider<PreferenceStore> repositoryProvider) {
    // As in the other factories, these checks only run with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert loginProvider != null;
    this.loginProvider = loginProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert firebaseProvider != null;
    this.firebaseProvider = firebaseProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashPresenter get() {
    // Arguments are fetched left to right in constructor order, view first and preference store
    // last. All six types differ, so reordering them here fails to compile rather than silently
    // swapping values.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SplashPresenter(
            loginProvider.get(),
            userProvider.get(),
            firebaseProvider.get(),
            dataProvider.get(),
            configProvider.get(),
            repositoryProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<SplashView> loginProvider,
      Provider<SplashScreenNavigator> userProvider,
      Provider<SessionCleaner> firebaseProvider,
      Provider<DataInitializer> dataProvider,
      Provider<UserRepository> configProvider,
      Provider<PreferenceStore> repositoryProvider) {
    return new SplashScreenPresenterFactory(
        membersInjector,
        loginProvider,
        userProvider,
        firebaseProvider,
        dataProvider,
        configProvider,
        repositoryProvider);
  }
}
