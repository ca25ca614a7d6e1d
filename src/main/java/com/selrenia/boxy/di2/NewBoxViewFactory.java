/*
 * Each get() pulls the fragment from its provider and passes it to NewBoxModule, whose
 * provideNewBoxView returns that fragment itself, so the NewBoxView handed out is the same object
 * the fragment provider yields.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.add.box.NewBoxFragment;
import com.selrenia.boxy.features.add.box.NewBoxView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a NewBoxView by passing the NewBoxFragment to
 * NewBoxModule.provideNewBoxView. The field presenterProvider holds the fragment
 * provider.
 */
public final class NewBoxViewFactory implements Factory<NewBoxView> {
    private final NewBoxModule module;

    private final Provider<NewBoxFragment> presenterProvider;

    public NewBoxViewFactory(NewBoxModule module,
                                Provider<NewBoxFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public NewBoxView get() {
        return provideNewBoxView();
    }

    /**
     * Because the module returns its argument unchanged, the view's identity and lifetime follow
     * the fragment provider: a provider that gives a new fragment per call gives a new view per
     * call.
     */
    public NewBoxView provideNewBoxView() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideNewBoxView(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewBoxView> create(NewBoxModule module,
                                       Provider<NewBoxFragment> presenterProvider) {
        return new NewBoxViewFactory(module, presenterProvider);
    }
}
