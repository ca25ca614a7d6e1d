package com.selrenia.boxy.features.activityfactories;

import a.b.c_2;

import android.app.Activity;

import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;

/**
 * Builds an InvitationSharer from the activity, preference store and user repository providers.
 * There is no injector field, so the new instance is returned exactly as constructed, with no
 * extra member step.
 */
public final class ActivityItemFactory implements c_2<InvitationSharer> {
  private final javax.a.a_2<Activity> activity;

  private final javax.a.a_2<PreferenceStore> preferenceStore;

  private final javax.a.a_2<FirebaseUserRepository> userRepository;

  public ActivityItemFactory(
      javax.a.a_2<Activity> activity,
      javax.a.a_2<PreferenceStore> preferenceStore,
      javax.a.a_2<FirebaseUserRepository> userRepository) {
    // These are assert-only null checks. With assertions disabled, a null provider fails at get().
    assert activity != null;
    this.activity = activity;
    assert preferenceStore != null;
    this.preferenceStore = preferenceStore;
    assert userRepository != null;
    this.userRepository = userRepository;
  }

  @Override
  public InvitationSharer c() {
    return get();
  }

  public InvitationSharer get() {
    return new InvitationSharer(
        activity.c(), preferenceStore.c(), userRepository.c());
  }

  public static c_2<InvitationSharer> create(
      javax.a.a_2<Activity> activity,
      javax.a.a_2<PreferenceStore> preferenceStore,
      javax.a.a_2<FirebaseUserRepository> userRepository) {
    return new ActivityItemFactory(activity, preferenceStore, userRepository);
  }
}
