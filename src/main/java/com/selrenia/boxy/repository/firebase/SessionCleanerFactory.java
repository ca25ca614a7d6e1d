/*
 * Produces SessionCleaner objects from five dependencies: the Firebase user repository, box
 * repository, contact repository, link repository and preference store. Unlike the presenter
 * factories, it uses plain constructor injection with no members injector. The returned object is
 * therefore complete once its constructor finishes. Providers are stored at construction and
 * queried only in get().
 */
package com.selrenia.boxy.repository.firebase;

import javax.inject.Provider;

import dagger.internal.Factory;

import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.ContactRepository;
import com.selrenia.boxy.repository.PreferenceStore;

public final class SessionCleanerFactory implements Factory<SessionCleaner> {
  private final Provider<FirebaseUserRepository> firebaseUserRepository;

  private final Provider<BoxRepository> boxRepository;

  private final Provider<ContactRepository> contactRepository;

  /**
   * This LinkRepository provider feeds the fourth SessionCleaner constructor argument, between the
   * contact repository and the preference store.
   */
  private final Provider<LinkRepository> activityRepository;

  private final Provider<PreferenceStore> preferenceStore;

  public SessionCleanerFactory(Provider<FirebaseUserRepository> firebaseUserRepository,
      Provider<BoxRepository> boxRepository, Provider<ContactRepository> contactRepository,
      Provider<LinkRepository> activityRepository,
      Provider<PreferenceStore> preferenceStore) {  
    assert firebaseUserRepository != null;
    this.firebaseUserRepository = firebaseUserRepository;
    assert boxRepository != null;
    this.boxRepository = boxRepository;
    assert contactRepository != null;
    this.contactRepository = contactRepository;
    assert activityRepository != null;
    this.activityRepository = activityRepository;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public SessionCleaner get() {  
    // Each call yields a new SessionCleaner and calls all five providers once, left to right. A
    // failure in one provider stops the later ones from being called.
    return new SessionCleaner(firebaseUserRepository.get(), boxRepository.get(), contactRepository.get(), activityRepository.get(), preferenceStore.get());
  }

  public static Factory<SessionCleaner> create(Provider<FirebaseUserRepository> firebaseUserRepository,
      Provider<BoxRepository> boxRepository, Provider<ContactRepository> contactRepository,
      Provider<LinkRepository> activityRepository,
      Provider<PreferenceStore> preferenceStore) {
    return new SessionCleanerFactory(firebaseUserRepository, boxRepository, contactRepository, activityRepository, preferenceStore);
  }
}
