/*
 * Exposes LinkModule.provideLinkEvents through the Factory interface, null-checking each subject
 * it returns.
 */
package com.selrenia.boxy.di2;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.LinkItemEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PublishSubject<LinkItemEvent> from LinkModule.provideLinkEvents. Nothing is cached here, so each
 * get() calls the module again.
 */
public final class LinkEventsFactory implements Factory<PublishSubject<LinkItemEvent>> {
    private final LinkModule module;

    public LinkEventsFactory(LinkModule module) {
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public PublishSubject<LinkItemEvent> get() {
        // Whether callers share one subject depends on provideLinkEvents, since this factory holds
        // no instance of its own.
        return provideFeatureSubject();
    }

    public PublishSubject<LinkItemEvent> provideFeatureSubject() {
        // A null subject from the module becomes a NullPointerException with the message below
        // instead of reaching subscribers.
        return Preconditions.checkNotNull(
                module.provideLinkEvents(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishSubject<LinkItemEvent>> create(LinkModule module) {
        return new LinkEventsFactory(module);
    }
}
