/*
 * Assembles a BoxSelectPresenter for the new-link screen: get() delegates to
 * provideBoxSelectPresenter, which feeds the current values of three providers into the module and
 * rejects a null result. Nothing is cached, so each get() yields whatever the module builds from
 * fresh provider values.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.add.link.NewLinkView;
import com.selrenia.boxy.factories.BoxSelectPresenter;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a BoxSelectPresenter from NewLinkModule.provideBoxSelectPresenter, given a NewLinkView,
 * a BoxRepository and a PreferenceStore.
 */
public final class NewLinkBoxSelectPresenterFactory implements Factory<BoxSelectPresenter> {
    private final NewLinkModule module;

    /**
     * Yields the NewLinkView that the module receives as its first argument.
     */
    private final Provider<NewLinkView> viewProvider;

    private final Provider<BoxRepository> boxRepositoryProvider;

    private final Provider<PreferenceStore> preferenceStoreProvider;

    /**
     * Only stores four references; no provider is called here, so the first resolution happens in
     * get(). With assertions disabled a null argument is accepted and fails as
     * NullPointerException later.
     */
    public NewLinkBoxSelectPresenterFactory(NewLinkModule module,
                           Provider<NewLinkView> viewProvider,
                           Provider<BoxRepository> boxRepositoryProvider,
                           Provider<PreferenceStore> preferenceStoreProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert boxRepositoryProvider != null;
        this.boxRepositoryProvider = boxRepositoryProvider;
        assert preferenceStoreProvider != null;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    @Override
    public BoxSelectPresenter get() {
        return provideBoxSelectPresenter();
    }

    /**
     * If any provider throws, the providers after it are not asked and the module is never called,
     * since Java evaluates every argument before the call.
     */
    public BoxSelectPresenter provideBoxSelectPresenter() {
        // Arguments are resolved in the order view, BoxRepository, PreferenceStore, all on every
        // get(). The three types differ, so swapping providers fails to compile. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideBoxSelectPresenter(
                        viewProvider.get(),
                        boxRepositoryProvider.get(),
                        preferenceStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on each call; two factories built from the same providers share no
     * state of their own.
     */
    public static Factory<BoxSelectPresenter> create(NewLinkModule module,
                                                    Provider<NewLinkView> viewProvider,
                                                    Provider<BoxRepository> boxRepositoryProvider,
                                                    Provider<PreferenceStore> preferenceStoreProvider) {
        return new NewLinkBoxSelectPresenterFactory(module, viewProvider, boxRepositoryProvider, preferenceStoreProvider);
    }
}
