package com.selrenia.boxy.features.explore;

import com.selrenia.boxy.features.NewsEvent;
import com.selrenia.boxy.features.explore.adapter.NewsAdapter;

/**
 * Fills presenter, explorerAdapter and newsEventSubject, in that order.
 */
public final class ExploreFragmentMembersInjector implements a.a_2<ExploreFragment> {
    private final javax.a.a_2<ExplorePresenter> viewModelProvider;
    private final javax.a.a_2<NewsAdapter> adapterProvider;
    private final javax.a.a_2<b.b.j.b_2<NewsEvent>> eventBus;

    public ExploreFragmentMembersInjector(javax.a.a_2<ExplorePresenter> viewModelProvider, javax.a.a_2<NewsAdapter> adapterProvider, javax.a.a_2<b.b.j.b_2<NewsEvent>> eventBus) {
        assert viewModelProvider != null;

        this.viewModelProvider = viewModelProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
        assert eventBus != null;

        this.eventBus = eventBus;
    }

    public static a.a_2<ExploreFragment> create(javax.a.a_2<ExplorePresenter> viewModelProvider, javax.a.a_2<NewsAdapter> adapterProvider, javax.a.a_2<b.b.j.b_2<NewsEvent>> eventBus) {
        return new ExploreFragmentMembersInjector(viewModelProvider, adapterProvider, eventBus);
    }

    @Override
    public void a(ExploreFragment fragment) {
        // Null is rejected before any provider is queried.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // Assignments run in sequence. A throw from a later provider leaves the earlier fields
        // already set.
        fragment.presenter = this.viewModelProvider.c();
        fragment.explorerAdapter = this.adapterProvider.c();
        // The NewsEvent subject comes from this provider at each injection.
        fragment.newsEventSubject = this.eventBus.c();
    }
}
