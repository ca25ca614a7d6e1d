/*
 * Sets the two fields of an existing SplashPresenter: firebaseBoxDb from a BoxRepository provider
 * and remoteConfig from a Syncable provider. PresenterFactory runs a
 * MembersInjector<SplashPresenter>, such as this one, right after constructing the presenter.
 * These fields are therefore still unset while the presenter's constructor runs.
 */
package com.selrenia.boxy.features.splashscreen.box;

import javax.inject.Provider;

import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.Syncable;

import dagger.MembersInjector;

public final class SplashPresenterMembersInjector implements MembersInjector<SplashPresenter> {
  private final Provider<BoxRepository> boxRepositoryProvider;

  private final Provider<Syncable> remoteConfigProvider;

  public SplashPresenterMembersInjector(Provider<BoxRepository> boxRepositoryProvider,
      Provider<Syncable> remoteConfigProvider) {  
    assert boxRepositoryProvider != null;
    this.boxRepositoryProvider = boxRepositoryProvider;
    assert remoteConfigProvider != null;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<BoxRepository> boxRepositoryProvider,
      Provider<Syncable> remoteConfigProvider) {
    return new SplashPresenterMembersInjector(boxRepositoryProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in order, box repository first. If the Syncable provider throws,
    // firebaseBoxDb stays set and remoteConfig is left untouched.
    instance.firebaseBoxDb = boxRepositoryProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
  }

}
