/*
 * Supplies CategoryRepository instances. get() forwards to newCategoryRepository, which queries
 * the context provider and then the PreferenceStore provider. It passes both to the constructor,
 * with no members injection step afterwards.
 */
package com.selrenia.boxy.features.explore;

import android.content.Context;

import com.selrenia.boxy.repository.PreferenceStore;

/**
 * Produces a CategoryRepository, built from a Context and a
 * PreferenceStore.
 */
public final class CategoryRepositoryFactory implements dagger.internal.Factory {
    private final javax.inject.Provider<Context> context;
    private final javax.inject.Provider<PreferenceStore> repository;

    @Override
    public Object get() {
        return newCategoryRepository();
    }

    /**
     * Asserts run only with -ea. Without them a null provider is stored and fails with
     * NullPointerException on the first newCategoryRepository call.
     */
    public CategoryRepositoryFactory(javax.inject.Provider<Context> context, javax.inject.Provider<PreferenceStore> repository) {
        assert context != null;

        this.context = context;
        assert repository != null;

        this.repository = repository;
    }

    public CategoryRepository newCategoryRepository() {
        return new CategoryRepository(this.context.get(), this.repository.get());
    }

    public static dagger.internal.Factory<CategoryRepository> create(javax.inject.Provider<Context> context, javax.inject.Provider<PreferenceStore> repository) {
        return new CategoryRepositoryFactory(context, repository);
    }
}
