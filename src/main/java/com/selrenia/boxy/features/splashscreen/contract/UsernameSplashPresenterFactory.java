/*
 * Creates UsernameSplashPresenter objects by drawing one value from each of eight providers and
 * passing them, in parameter order, to the constructor. The order is view contract, navigator, box
 * repository, session cleaner, Firebase user repository, data initializer, user repository and
 * preference store. The members injector then runs on the result. The constructor only stores the
 * nine arguments and nothing is resolved until get() is called, so a factory can be built before
 * its dependencies are available. create mirrors the constructor argument for argument.
 */
package com.selrenia.boxy.features.splashscreen.contract;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import dagger.MembersInjector;

import com.selrenia.boxy.data.DataInitializer;
import com.selrenia.boxy.navigation.SplashScreenNavigator;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.SessionCleaner;
import com.selrenia.boxy.usecase.UserRepository;

public final class UsernameSplashPresenterFactory implements Factory<UsernameSplashPresenter> {
  /**
   * Runs on each new presenter after construction, so fields it sets are not visible inside the
   * presenter's constructor.
   */
  private final MembersInjector<UsernameSplashPresenter> injector;

  private final Provider<UsernameSplashView> contract;

  private final Provider<SplashScreenNavigator> navigator;

  private final Provider<BoxRepository> boxRepository;

  private final Provider<SessionCleaner> sessionCleaner;

  private final Provider<FirebaseUserRepository> firebaseUserRepository;

  private final Provider<DataInitializer> dataInitializer;

  private final Provider<UserRepository> userRepository;

  private final Provider<PreferenceStore> preferenceStore;

  /**
   * Each provider is only stored here, never called, so building the factory asks none of the
   * dependencies for a value.
   */
  public UsernameSplashPresenterFactory(MembersInjector<UsernameSplashPresenter> injector,
      Provider<UsernameSplashView> contract, Provider<SplashScreenNavigator> navigator,
      Provider<BoxRepository> boxRepository, Provider<SessionCleaner> sessionCleaner,
      Provider<FirebaseUserRepository> firebaseUserRepository,
      Provider<DataInitializer> dataInitializer, Provider<UserRepository> userRepository,
      Provider<PreferenceStore> preferenceStore) {  
    // These assertions run only with assertions enabled; in a normal run a null provider is stored
    // and only surfaces as a NullPointerException when get() calls it.
    assert injector != null;
    this.injector = injector;
    assert contract != null;
    this.contract = contract;
    assert navigator != null;
    this.navigator = navigator;
    assert boxRepository != null;
    this.boxRepository = boxRepository;
    assert sessionCleaner != null;
    this.sessionCleaner = sessionCleaner;
    assert firebaseUserRepository != null;
    this.firebaseUserRepository = firebaseUserRepository;
    assert dataInitializer != null;
    this.dataInitializer = dataInitializer;
    assert userRepository != null;
    this.userRepository = userRepository;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public UsernameSplashPresenter get() {  
    // Each call makes a new presenter and calls every provider once, from contract to
    // preferenceStore. If one provider throws, the later providers are not called and no presenter
    // is returned.
    return MembersInjectors.injectMembers(injector,
        new UsernameSplashPresenter(
        contract.get(), 
        navigator.get(), 
        boxRepository.get(), 
        sessionCleaner.get(), 
        firebaseUserRepository.get(), 
        dataInitializer.get(), 
        userRepository.get(), 
        preferenceStore.get()));
  }

  public static Factory<UsernameSplashPresenter> create(
      MembersInjector<UsernameSplashPresenter> injector,
      Provider<UsernameSplashView> contract, Provider<SplashScreenNavigator> navigator,
      Provider<BoxRepository> boxRepository, Provider<SessionCleaner> sessionCleaner,
      Provider<FirebaseUserRepository> firebaseUserRepository,
      Provider<DataInitializer> dataInitializer, Provider<UserRepository> userRepository,
      Provider<PreferenceStore> preferenceStore) {
    return new UsernameSplashPresenterFactory(injector,
                              contract,
                              navigator,
                              boxRepository,
                              sessionCleaner,
                              firebaseUserRepository,
                              dataInitializer,
                              userRepository,
                              preferenceStore);
  }
}
