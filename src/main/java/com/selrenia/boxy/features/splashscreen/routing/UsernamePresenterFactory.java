/*
 * Assembles UsernamePresenter objects. get() reads a view, navigator, UsernameManager,
 * UsernameGenerator and UserRepository from their providers and constructs the presenter with
 * them. It then runs the members injector, so any field dependencies are set after the
 * constructor. UsernameGeneratorFactory.create() returns a Factory that fits the generator slot
 * and yields a fresh generator on each call. No provider is touched until get(), so building the
 * factory resolves nothing.
 */
package com.selrenia.boxy.features.splashscreen.routing;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.selrenia.boxy.navigation.SplashScreenNavigator;
import com.selrenia.boxy.repository.firebase.UsernameManager;
import com.selrenia.boxy.usecase.UserRepository;

public final class UsernamePresenterFactory implements Factory<UsernamePresenter> {
  private final MembersInjector<UsernamePresenter> injector;

  private final Provider<UsernameView> view;

  private final Provider<SplashScreenNavigator> navigator;

  private final Provider<UsernameManager> usernameManager;

  private final Provider<UsernameGenerator> usernameGenerator;

  private final Provider<UserRepository> userRepository;

  public UsernamePresenterFactory(MembersInjector<UsernamePresenter> injector,
      Provider<UsernameView> view, Provider<SplashScreenNavigator> navigator,
      Provider<UsernameManager> usernameManager, Provider<UsernameGenerator> usernameGenerator,
      Provider<UserRepository> userRepository) {  
    // These null checks fire only with assertions enabled; otherwise the values are kept as
    // passed.
    assert injector != null;
    this.injector = injector;
    assert view != null;
    this.view = view;
    assert navigator != null;
    this.navigator = navigator;
    assert usernameManager != null;
    this.usernameManager = usernameManager;
    assert usernameGenerator != null;
    this.usernameGenerator = usernameGenerator;
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  @Override
  public UsernamePresenter get() {  
    // Providers are called once per get(), left to right in parameter order. A presenter built by
    // a second call gets whatever each provider returns that second time.
    return MembersInjectors.injectMembers(injector,
        new UsernamePresenter(
        view.get(), 
        navigator.get(), 
        usernameManager.get(), 
        usernameGenerator.get(), 
        userRepository.get()));
  }

  public static Factory<UsernamePresenter> create(MembersInjector<UsernamePresenter> injector,
      Provider<UsernameView> view, Provider<SplashScreenNavigator> navigator,
      Provider<UsernameManager> usernameManager, Provider<UsernameGenerator> usernameGenerator,
      Provider<UserRepository> userRepository) {  
    return new UsernamePresenterFactory(injector, view, navigator, usernameManager, usernameGenerator, userRepository);
  }
}
