package com.selrenia.boxy.di2;

import com.selrenia.boxy.contract.MoveLinkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a MoveLinkView from ActivityViewModule.provideBoxEditView, which takes no arguments.
 */
public final class BoxEditViewFactory implements Factory<MoveLinkView> {
    private final ActivityViewModule module;

    public BoxEditViewFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MoveLinkView get() {
        return provideBoxEditView();
    }

    public MoveLinkView provideBoxEditView() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideBoxEditView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MoveLinkView> create(ActivityViewModule module) {
        return new BoxEditViewFactory(module);
    }
}
