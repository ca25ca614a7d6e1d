/*
 * Wraps AppModule.provideSyncable so the Syncable it returns can be requested through the Factory
 * interface, with a null check on each result.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.Syncable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Syncable from AppModule.provideSyncable, which takes no inputs. Each get()
 * calls it again.
 */
public final class SyncableFactory implements Factory<Syncable> {
    private final AppModule module;

    public SyncableFactory(AppModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public Syncable get() {
        return provideSyncable();
    }

    public Syncable provideSyncable() {
        // A null Syncable from the module is turned into a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(
                module.provideSyncable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Syncable> create(AppModule module) {
        return new SyncableFactory(module);
    }
}
