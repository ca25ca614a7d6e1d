package com.selrenia.boxy.features.explore.adapter;

import com.bumptech.glide.RequestManager;
import com.selrenia.boxy.features.explore.CategoryRepository;

/**
 * Builds a NewsAdapter from three providers, then hands it with the injector to MembersInjectors.injectMembers.
 */
public final class NewsAdapterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<NewsAdapter> injector;
    private final javax.inject.Provider<RequestManager> glide;
    private final javax.inject.Provider<NewsItemClickListener> clickListenerProvider;
    private final javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;

    @Override
    public Object get() {
        return newAdapter();
    }

    public NewsAdapterFactory(dagger.MembersInjector<NewsAdapter> injector, javax.inject.Provider<RequestManager> glide, javax.inject.Provider<NewsItemClickListener> clickListenerProvider, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider) {
        // Asserts run only with -ea. Otherwise a null throws at its first get() call in newAdapter.
        assert injector != null;

        this.injector = injector;
        assert glide != null;

        this.glide = glide;
        assert clickListenerProvider != null;

        this.clickListenerProvider = clickListenerProvider;
        assert categoryRepositoryProvider != null;

        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    public NewsAdapter newAdapter() {
        // glide is queried first, then clickListenerProvider, then categoryRepositoryProvider. Every call constructs
        // a new adapter.
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new NewsAdapter(this.glide.get(), this.clickListenerProvider.get(), this.categoryRepositoryProvider.get()));
    }

    public static dagger.internal.Factory<NewsAdapter> create(dagger.MembersInjector<NewsAdapter> injector, javax.inject.Provider<RequestManager> glide, javax.inject.Provider<NewsItemClickListener> clickListenerProvider, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider) {
        return new NewsAdapterFactory(injector, glide, clickListenerProvider, categoryRepositoryProvider);
    }
}
