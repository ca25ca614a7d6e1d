package com.selrenia.boxy.features.explore;

import android.content.Context;

import com.selrenia.boxy.repository.PreferenceStore;

/**
 * Despite the class name, this produces a CategoryRepository, built from a Context and a
 * PreferenceStore.
 */
public final class ExploreModule_ProvideViewModelFactory implements a.b.c_2 {
    private final javax.a.a_2<Context> context;
    private final javax.a.a_2<PreferenceStore> repository;

    @Override
    public Object c() {
        // Every call constructs a new CategoryRepository.
        return newCategoryRepository();
    }

    public ExploreModule_ProvideViewModelFactory(javax.a.a_2<Context> context, javax.a.a_2<PreferenceStore> repository) {
        // Asserts run only with -ea. Otherwise a null surfaces as NullPointerException in
        // newCategoryRepository.
        assert context != null;

        this.context = context;
        assert repository != null;

        this.repository = repository;
    }

    public CategoryRepository newCategoryRepository() {
        return new CategoryRepository(this.context.c(), this.repository.c());
    }

    public static a.b.c_2<CategoryRepository> create(javax.a.a_2<Context> context, javax.a.a_2<PreferenceStore> repository) {
        return new ExploreModule_ProvideViewModelFactory(context, repository);
    }
}
