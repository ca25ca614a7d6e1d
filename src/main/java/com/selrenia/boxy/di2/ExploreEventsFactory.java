/*
 * Supplies the PublishSubject<NewsEvent> returned by ExploreModule.provideExploreEvents through
 * provideHomeInjector, turning a null subject into NullPointerException.
 */
package com.selrenia.boxy.di2;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.NewsEvent;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class ExploreEventsFactory implements Factory<PublishSubject<NewsEvent>> {
    private final ExploreModule module;

    public ExploreEventsFactory(ExploreModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PublishSubject<NewsEvent> get() {
        return provideHomeInjector();
    }

    public PublishSubject<NewsEvent> provideHomeInjector(){
        // No instance is kept here, so each get() calls the module again; whether callers share
        // one subject depends on the module or outer scoping.
        return checkNotNull(module.provideExploreEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishSubject<NewsEvent>> create(ExploreModule module){
        return new ExploreEventsFactory(module);
    }
}
