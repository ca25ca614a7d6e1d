package com.selrenia.boxy.di2;

import com.selrenia.boxy.contract.BoxEditView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BoxEditView from ActivityViewModule.provideBoxEditView, which takes no arguments.
 */
public final class BoxEditViewFactory implements Factory<BoxEditView> {
    private final ActivityViewModule module;

    public BoxEditViewFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BoxEditView get() {
        return provideBoxEditView();
    }

    public BoxEditView provideBoxEditView() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideBoxEditView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoxEditView> create(ActivityViewModule module) {
        return new BoxEditViewFactory(module);
    }
}
