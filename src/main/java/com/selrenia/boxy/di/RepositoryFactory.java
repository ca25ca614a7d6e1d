package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.Syncable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a Syncable from AppModule.provideFirebaseRepository, which takes no inputs. Each get()
 * calls it again.
 */
public final class RepositoryFactory implements Factory<Syncable> {
    private final AppModule module;

    public RepositoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Syncable get() {
        return provideRepository();
    }

    public Syncable provideRepository() {
        // A null result raises NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideFirebaseRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Syncable> create(AppModule module) {
        return new RepositoryFactory(module);
    }
}
