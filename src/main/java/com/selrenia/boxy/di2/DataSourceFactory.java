package com.selrenia.boxy.di2;

import com.selrenia.boxy.navigation.ActivityFinisher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an ActivityFinisher from ActivityViewModule.provideActivityDialogsFactory. Each get()
 * calls the module again.
 */
public final class DataSourceFactory implements Factory<ActivityFinisher> {
    private final ActivityViewModule module;

    public DataSourceFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ActivityFinisher get() {
        return provideDataSource();
    }

    public ActivityFinisher provideDataSource() {
        // A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideActivityDialogsFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityFinisher> create(ActivityViewModule module) {
        return new DataSourceFactory(module);
    }
}
