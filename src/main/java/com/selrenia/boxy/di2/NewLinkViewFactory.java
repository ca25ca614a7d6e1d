/*
 * Each get() takes the NewLinkFragment from its provider, passes it to
 * NewLinkModule.provideNewLinkView and returns the result after a null check; the method named
 * provideListPresenter does this work.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.add.link.NewLinkView;
import com.selrenia.boxy.features.add.link.NewLinkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a NewLinkView from NewLinkModule.provideNewLinkView, given the NewLinkFragment.
 * NewLinkBoxSelectPresenterFactory takes a Provider<NewLinkView> as its first input.
 */
public final class NewLinkViewFactory implements Factory<NewLinkView> {
    private final NewLinkModule module;

    /**
     * Despite its name this provider yields the NewLinkFragment, not a view; the view is what the
     * module builds from it.
     */
    private final Provider<NewLinkFragment> viewProvider;

    public NewLinkViewFactory(NewLinkModule module,
                                Provider<NewLinkFragment> viewProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public NewLinkView get() {
        return provideListPresenter();
    }

    public NewLinkView provideListPresenter() {
        // A null view throws NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideNewLinkView(viewProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a fresh factory holding the same two references; no provider is resolved until get().
     */
    public static Factory<NewLinkView> create(NewLinkModule module,
                                        Provider<NewLinkFragment> viewProvider) {
        return new NewLinkViewFactory(module, viewProvider);
    }
}
