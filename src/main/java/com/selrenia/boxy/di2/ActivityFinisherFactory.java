/*
 * Adapts one module method to Dagger's Factory interface: create() or the constructor stores the
 * module, get() delegates to provideActivityFinisher(), and that forwards the module's result
 * after a null check.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.navigation.ActivityFinisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an ActivityFinisher from ActivityViewModule.provideActivityFinisher. Each get()
 * calls the module again.
 */
public final class ActivityFinisherFactory implements Factory<ActivityFinisher> {
    private final ActivityViewModule module;

    public ActivityFinisherFactory(ActivityViewModule module) {
        // Checked only when assertions are on; otherwise a null module surfaces as
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityFinisher get() {
        return provideActivityFinisher();
    }

    public ActivityFinisher provideActivityFinisher() {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideActivityFinisher(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityFinisher> create(ActivityViewModule module) {
        return new ActivityFinisherFactory(module);
    }
}
