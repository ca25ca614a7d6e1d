package com.selrenia.boxy.features.explore.adapter;

import com.selrenia.boxy.features.NewsEvent;

/**
 * Builds a NewsItemClickListener around the NewsEvent subject from eventSource.
 */
public final class ExploreItemPresenterFactory implements a.b.c_2 {
    private final a.a_2<NewsItemClickListener> injector;
    private final javax.a.a_2<b.b.j.b_2<NewsEvent>> eventSource;

    @Override
    public Object c() {
        return newItemPresenter();
    }

    public ExploreItemPresenterFactory(a.a_2<NewsItemClickListener> injector, javax.a.a_2<b.b.j.b_2<NewsEvent>> eventSource) {
        // Asserts run only with -ea. Otherwise a null is stored and throws in newItemPresenter.
        assert injector != null;

        this.injector = injector;
        assert eventSource != null;

        this.eventSource = eventSource;
    }

    public NewsItemClickListener newItemPresenter() {
        // Every call constructs a new listener and queries eventSource again.
        return a.b.f.a(this.injector, new NewsItemClickListener(this.eventSource.c()));
    }

    public static a.b.c_2<NewsItemClickListener> create(a.a_2<NewsItemClickListener> injector, javax.a.a_2<b.b.j.b_2<NewsEvent>> eventSource) {
        return new ExploreItemPresenterFactory(injector, eventSource);
    }
}
