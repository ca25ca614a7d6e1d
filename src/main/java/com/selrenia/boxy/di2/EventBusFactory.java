package com.selrenia.boxy.di2;

import com.selrenia.boxy.contract.BoxEditView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a BoxEditView from ActivityViewModule.provideActivityView, which takes no arguments.
 */
public final class EventBusFactory implements Factory<BoxEditView> {
    private final ActivityViewModule module;

    public EventBusFactory(ActivityViewModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public BoxEditView get() {
        return provideEventBus();
    }

    public BoxEditView provideEventBus() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideActivityView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoxEditView> create(ActivityViewModule module) {
        return new EventBusFactory(module);
    }
}
