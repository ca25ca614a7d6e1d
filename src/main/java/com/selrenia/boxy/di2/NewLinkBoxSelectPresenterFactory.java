package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.add.link.ExploreView;
import com.selrenia.boxy.factories.BoxSelectPresenter;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a BoxSelectPresenter from NewLinkModule.provideBoxSelectPresenter, given an ExploreView,
 * a BoxRepository and a PreferenceStore.
 */
public final class NewLinkBoxSelectPresenterFactory implements Factory<BoxSelectPresenter> {
    private final NewLinkModule module;

    private final Provider<ExploreView> viewProvider;

    private final Provider<BoxRepository> localRepositoryProvider;

    /**
     * remoteRepositoryProvider yields the PreferenceStore that fills the module's third parameter.
     */
    private final Provider<PreferenceStore> remoteRepositoryProvider;

    public NewLinkBoxSelectPresenterFactory(NewLinkModule module,
                           Provider<ExploreView> viewProvider,
                           Provider<BoxRepository> localRepositoryProvider,
                           Provider<PreferenceStore> remoteRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert localRepositoryProvider != null;
        this.localRepositoryProvider = localRepositoryProvider;
        assert remoteRepositoryProvider != null;
        this.remoteRepositoryProvider = remoteRepositoryProvider;
    }

    @Override
    public BoxSelectPresenter get() {
        return provideBoxSelectPresenter();
    }

    public BoxSelectPresenter provideBoxSelectPresenter() {
        // Arguments are resolved in the order view, BoxRepository, PreferenceStore, all on every
        // get(). The three types differ, so swapping providers fails to compile. A null result
        // throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideBoxSelectPresenter(
                        viewProvider.get(),
                        localRepositoryProvider.get(),
                        remoteRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoxSelectPresenter> create(NewLinkModule module,
                                                    Provider<ExploreView> viewProvider,
                                                    Provider<BoxRepository> localRepositoryProvider,
                                                    Provider<PreferenceStore> remoteRepositoryProvider) {
        return new NewLinkBoxSelectPresenterFactory(module, viewProvider, localRepositoryProvider, remoteRepositoryProvider);
    }
}
