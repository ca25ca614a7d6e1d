/*
 * Hands out the PublishSubject<BoxItemEvent> that BoxModule.provideBoxEvents returns; get() goes
 * through provideBoxInjector, which calls the module on each request and keeps no copy.
 */
package com.selrenia.boxy.di2;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.BoxItemEvent;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;

public final class BoxEventsFactory implements Factory<PublishSubject<BoxItemEvent>> {
    private final BoxModule module;

    public BoxEventsFactory(BoxModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public PublishSubject<BoxItemEvent> get() {
        return provideBoxInjector();
    }

    public PublishSubject<BoxItemEvent> provideBoxInjector(){
        // Callers share one subject only if the module or an outer scope makes them; this factory
        // keeps nothing between calls.
        return checkNotNull(module.provideBoxEvents(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishSubject<BoxItemEvent>> create(BoxModule module){
        return new BoxEventsFactory(module);
    }
}
