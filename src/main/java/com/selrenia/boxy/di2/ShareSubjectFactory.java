/*
 * Exposes ShareModule.provideShareEvents through the Factory interface so a PublishSubject of
 * ShareContactItemEvent can be injected, with a null check on each result.
 */
package com.selrenia.boxy.di2;

import io.reactivex.subjects.PublishSubject;

import com.selrenia.boxy.features.ShareContactItemEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PublishSubject<ShareContactItemEvent> from ShareModule.provideShareEvents. Each get() calls the
 * module again.
 */
public final class ShareSubjectFactory implements Factory<PublishSubject<ShareContactItemEvent>> {
    private final ShareModule module;

    public ShareSubjectFactory(ShareModule module) {
        // Checked only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public PublishSubject<ShareContactItemEvent> get() {
        return provideShareSubject();
    }

    public PublishSubject<ShareContactItemEvent> provideShareSubject() {
        // Whether callers share one subject depends on what provideShareEvents returns, as this
        // factory keeps none; a null subject throws a NullPointerException.
        return Preconditions.checkNotNull(
                module.provideShareEvents(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PublishSubject<ShareContactItemEvent>> create(ShareModule module) {
        return new ShareSubjectFactory(module);
    }
}
