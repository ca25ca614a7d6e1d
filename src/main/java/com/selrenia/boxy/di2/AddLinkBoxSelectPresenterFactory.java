/*
 * Builds a BoxSelectPresenter for the add-link feature from three dependencies, an AddLinkView, a
 * BoxRepository and a PreferenceStore, which it passes to AddLinkModule.provideBoxSelectPresenter.
 * Nothing is cached: every get() asks each provider again and calls the module again, so any
 * sharing of instances comes from the providers' own bindings.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.factories.BoxSelectPresenter;
import com.selrenia.boxy.features.addlink.AddLinkView;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class AddLinkBoxSelectPresenterFactory implements Factory<BoxSelectPresenter> {

    private final AddLinkModule module;

    private final Provider<AddLinkView> addLinkViewProvider;

    private final Provider<BoxRepository> boxRepositoryProvider;

    /**
     * Holds the PreferenceStore provider; its value is passed third to the module call.
     */
    private final Provider<PreferenceStore> localRepository;

    public AddLinkBoxSelectPresenterFactory(
            AddLinkModule module,
            Provider<AddLinkView> addLinkViewProvider,
            Provider<BoxRepository> boxRepositoryProvider,
            Provider<PreferenceStore> localRepository) {
        // Each assert checks its argument only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert addLinkViewProvider != null;
        this.addLinkViewProvider = addLinkViewProvider;
        assert boxRepositoryProvider != null;
        this.boxRepositoryProvider = boxRepositoryProvider;
        assert localRepository != null;
        this.localRepository = localRepository;
    }

    @Override
    public BoxSelectPresenter get() {
        return provideBoxSelectPresenter();
    }

    public BoxSelectPresenter provideBoxSelectPresenter(){
        // Arguments are evaluated left to right, so the view provider is asked first; if it
        // throws, the repository providers are never asked and the module is not called.
        return checkNotNull(module.provideBoxSelectPresenter(addLinkViewProvider.get(), boxRepositoryProvider.get(), localRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoxSelectPresenter> create(
            AddLinkModule module,
            Provider<AddLinkView> addLinkViewProvider,
            Provider<BoxRepository> boxRepositoryProvider,
            Provider<PreferenceStore> localRepository){
        return new AddLinkBoxSelectPresenterFactory(module, addLinkViewProvider, boxRepositoryProvider, localRepository);
    }
}
