package com.selrenia.boxy.features.explore.adapter;

import com.bumptech.glide.j;
import com.selrenia.boxy.features.explore.CategoryRepository;

/**
 * Builds a NewsAdapter from three providers, then hands it with the injector to a.b.f.a.
 */
public final class ExploreAdapterFactory implements a.b.c_2 {
    private final a.a_2<NewsAdapter> injector;
    private final javax.a.a_2<j> glide;
    private final javax.a.a_2<NewsItemClickListener> presenterProvider;
    private final javax.a.a_2<CategoryRepository> itemProvider;

    @Override
    public Object c() {
        return newAdapter();
    }

    public ExploreAdapterFactory(a.a_2<NewsAdapter> injector, javax.a.a_2<j> glide, javax.a.a_2<NewsItemClickListener> presenterProvider, javax.a.a_2<CategoryRepository> itemProvider) {
        // Asserts run only with -ea. Otherwise a null throws at its first c() call in newAdapter.
        assert injector != null;

        this.injector = injector;
        assert glide != null;

        this.glide = glide;
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert itemProvider != null;

        this.itemProvider = itemProvider;
    }

    public NewsAdapter newAdapter() {
        // glide is queried first, then presenterProvider, then itemProvider. Every call constructs
        // a new adapter.
        return a.b.f.a(this.injector, new NewsAdapter(this.glide.c(), this.presenterProvider.c(), this.itemProvider.c()));
    }

    public static a.b.c_2<NewsAdapter> create(a.a_2<NewsAdapter> injector, javax.a.a_2<j> glide, javax.a.a_2<NewsItemClickListener> presenterProvider, javax.a.a_2<CategoryRepository> itemProvider) {
        return new ExploreAdapterFactory(injector, glide, presenterProvider, itemProvider);
    }
}
