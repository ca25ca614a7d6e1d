/*
 * Builds a ContactRepository on demand for Dagger. The module and a UserRepository provider are
 * stored at construction. get() forwards to provideContactRepository, which fetches a
 * UserRepository and hands it to the module. Nothing is cached here, so each get() yields whatever
 * the module returns for that call.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.ContactRepository;
import com.selrenia.boxy.usecase.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ContactRepository by passing a UserRepository to
 * AppModule.provideContactRepository.
 */
public final class ContactRepositoryFactory implements Factory<ContactRepository> {
    private final AppModule module;

    private final Provider<UserRepository> sourceProvider;

    public ContactRepositoryFactory(AppModule module,
                                  Provider<UserRepository> sourceProvider) {
        // The asserts run only when assertions are enabled; otherwise null arguments are stored
        // and fail on the first get().
        assert module != null;
        this.module = module;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ContactRepository get() {
        return provideContactRepository();
    }

    public ContactRepository provideContactRepository() {
        // sourceProvider is read on every call, so its current UserRepository is passed each time.
        // A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideContactRepository(sourceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as calling the constructor, under the same null rules.
     */
    public static Factory<ContactRepository> create(AppModule module,
                                              Provider<UserRepository> sourceProvider) {
        return new ContactRepositoryFactory(module, sourceProvider);
    }
}
