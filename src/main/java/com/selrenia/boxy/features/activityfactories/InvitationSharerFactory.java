/*
 * Supplies InvitationSharer objects. get() reads an Activity, a PreferenceStore and a
 * FirebaseUserRepository from its providers in that order and passes them straight to the
 * constructor, with no member-injection step afterwards. Each get() builds a new sharer.
 */
package com.selrenia.boxy.features.activityfactories;

import dagger.internal.Factory;

import android.app.Activity;

import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;

public final class InvitationSharerFactory implements Factory<InvitationSharer> {
  private final javax.inject.Provider<Activity> activity;

  private final javax.inject.Provider<PreferenceStore> preferenceStore;

  private final javax.inject.Provider<FirebaseUserRepository> userRepository;

  public InvitationSharerFactory(
      javax.inject.Provider<Activity> activity,
      javax.inject.Provider<PreferenceStore> preferenceStore,
      javax.inject.Provider<FirebaseUserRepository> userRepository) {
    // The asserts are skipped unless assertions are enabled, so a null provider fails only when
    // get() dereferences it.
    assert activity != null;
    this.activity = activity;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  @Override
  public InvitationSharer get() {
    return new InvitationSharer(
        activity.get(), preferenceStore.get(), userRepository.get());
  }

  /**
   * Only forwards to the constructor, exposing the result as a Factory.
   */
  public static Factory<InvitationSharer> create(
      javax.inject.Provider<Activity> activity,
      javax.inject.Provider<PreferenceStore> preferenceStore,
      javax.inject.Provider<FirebaseUserRepository> userRepository) {
    return new InvitationSharerFactory(activity, preferenceStore, userRepository);
  }
}
