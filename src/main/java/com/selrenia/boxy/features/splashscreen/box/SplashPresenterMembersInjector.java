package com.selrenia.boxy.features.splashscreen.box;

import javax.inject.Provider;

import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.Syncable;

import dagger.MembersInjector;

/**
 * Sets boxRepository and remoteConfig on a SplashPresenter after it has been constructed. Both
 * fields must be assignable from this package.
 */
public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<BoxRepository> firstRepositoryProvider;

  private final Provider<Syncable> secondRepositoryProvider;

  public SplashPresenterMembersInjector(Provider<BoxRepository> firstRepositoryProvider,
      Provider<Syncable> secondRepositoryProvider) {  
    assert firstRepositoryProvider != null;
    this.firstRepositoryProvider = firstRepositoryProvider;
    assert secondRepositoryProvider != null;
    this.secondRepositoryProvider = secondRepositoryProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<BoxRepository> firstRepositoryProvider,
      Provider<Syncable> secondRepositoryProvider) {
    return new SplashPresenterMembersInjector(firstRepositoryProvider, secondRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call overwrites both fields with whatever the providers return at that moment,
    // boxRepository first.
    instance.firebaseBoxDb = firstRepositoryProvider.get();
    instance.remoteConfig = secondRepositoryProvider.get();
  }

}
