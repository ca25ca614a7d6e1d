package com.selrenia.boxy.di2;

import b.b.j.b_2;

import com.selrenia.boxy.features.ShareContactItemEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies b_2<ShareContactItemEvent> from ShareModule.provideShareEvents. Each get() calls the
 * module again.
 */
public final class ShareSubjectFactory implements Factory<b_2<ShareContactItemEvent>> {
    private final ShareModule module;

    public ShareSubjectFactory(ShareModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public b_2<ShareContactItemEvent> get() {
        return provideShareSubject();
    }

    public b_2<ShareContactItemEvent> provideShareSubject() {
        // A null result throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideShareEvents(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<b_2<ShareContactItemEvent>> create(ShareModule module) {
        return new ShareSubjectFactory(module);
    }
}
