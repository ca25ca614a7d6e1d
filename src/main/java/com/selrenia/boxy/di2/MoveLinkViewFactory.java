/*
 * get() forwards to provideMoveLinkView, which asks the module on every call and fails fast on
 * null, so whether callers share one view is up to the module.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.contract.MoveLinkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MoveLinkView from ActivityViewModule.provideMoveLinkView, which takes no arguments.
 */
public final class MoveLinkViewFactory implements Factory<MoveLinkView> {
    private final ActivityViewModule module;

    /**
     * The only dependency; with assertions disabled a null module is stored and surfaces as
     * NullPointerException on the first get().
     */
    public MoveLinkViewFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MoveLinkView get() {
        return provideMoveLinkView();
    }

    public MoveLinkView provideMoveLinkView() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideMoveLinkView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MoveLinkView> create(ActivityViewModule module) {
        return new MoveLinkViewFactory(module);
    }
}
