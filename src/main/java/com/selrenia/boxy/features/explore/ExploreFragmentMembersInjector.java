/*
 * Fills three fields of an ExploreFragment from stored providers: a presenter, a NewsAdapter and a
 * PublishSubject of NewsEvent. NewsItemClickListenerFactory hands the same subject type to each
 * click listener it builds. Whether the fragment and those listeners share one subject is decided
 * by the providers bound to them, not here.
 */
package com.selrenia.boxy.features.explore;

import com.selrenia.boxy.features.NewsEvent;
import com.selrenia.boxy.features.explore.adapter.NewsAdapter;

/**
 * Fills explorePresenter, explorerAdapter and newsEventSubject, in that order.
 */
public final class ExploreFragmentMembersInjector implements dagger.MembersInjector<ExploreFragment> {
    private final javax.inject.Provider<ExplorePresenter> presenterProvider;
    private final javax.inject.Provider<NewsAdapter> adapterProvider;
    private final javax.inject.Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> eventBus;

    /**
     * Asserts run only with -ea. Without them a null provider is stored and throws at the first
     * injectMembers call.
     */
    public ExploreFragmentMembersInjector(javax.inject.Provider<ExplorePresenter> presenterProvider, javax.inject.Provider<NewsAdapter> adapterProvider, javax.inject.Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> eventBus) {
        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;
        assert adapterProvider != null;

        this.adapterProvider = adapterProvider;
        assert eventBus != null;

        this.eventBus = eventBus;
    }

    public static dagger.MembersInjector<ExploreFragment> create(javax.inject.Provider<ExplorePresenter> presenterProvider, javax.inject.Provider<NewsAdapter> adapterProvider, javax.inject.Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> eventBus) {
        return new ExploreFragmentMembersInjector(presenterProvider, adapterProvider, eventBus);
    }

    @Override
    public void injectMembers(ExploreFragment fragment) {
        // This check comes first, so a null fragment fails before any provider is queried.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        fragment.explorePresenter = this.presenterProvider.get();
        fragment.explorerAdapter = this.adapterProvider.get();
        fragment.newsEventSubject = this.eventBus.get();
    }
}
