/*
 * Supplies the Activity held by an ActivityModule: each get() calls module.provideActivity() again
 * and turns a null into NullPointerException, so any caching comes from the caller, such as the
 * DoubleCheck wrapper in AddContactComponent.
 */
package com.selrenia.boxy.di;

import android.app.Activity;

import com.selrenia.boxy.di.Factory;
import dagger.internal.Preconditions;

public final class ActivityProvider implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityProvider(ActivityModule module) {  
    // The assert checks only when assertions are enabled; otherwise a null module fails with
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {  
    return provideActivity();
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityProvider(module);
  }
}
