/*
 * Supplies NewsItemClickListener instances. get() forwards to newClickListener, which builds a
 * listener around the PublishSubject of NewsEvent from the stored provider. It then runs the
 * members injector on that listener before returning it.
 */
package com.selrenia.boxy.features.explore.adapter;

import com.selrenia.boxy.features.NewsEvent;

public final class NewsItemClickListenerFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<NewsItemClickListener> injector;
    private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> eventSource;

    @Override
    public Object get() {
        return newClickListener();
    }

    public NewsItemClickListenerFactory(dagger.MembersInjector<NewsItemClickListener> injector, javax.inject.Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> eventSource) {
        // Asserts run only with -ea. Otherwise a null is stored and throws in newClickListener.
        assert injector != null;

        this.injector = injector;
        assert eventSource != null;

        this.eventSource = eventSource;
    }

    public NewsItemClickListener newClickListener() {
        // A new listener is built on each call, holding whatever subject eventSource returns. The
        // same subject type also fills ExploreFragment.newsEventSubject.
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new NewsItemClickListener(this.eventSource.get()));
    }

    public static dagger.internal.Factory<NewsItemClickListener> create(dagger.MembersInjector<NewsItemClickListener> injector, javax.inject.Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> eventSource) {
        return new NewsItemClickListenerFactory(injector, eventSource);
    }
}
