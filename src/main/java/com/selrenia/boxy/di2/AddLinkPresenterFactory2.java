package com.selrenia.boxy.di2;

import com.selrenia.boxy.factories.BoxSelectPresenter;
import com.selrenia.boxy.features.addlink.AddLinkView;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Builds a BoxSelectPresenter from a view, a BoxRepository and a PreferenceStore. Every get()
 * resolves all three providers and calls the module anew.
 */
public final class AddLinkPresenterFactory2 implements Factory<BoxSelectPresenter> {

    private final AddLinkModule module;

    private final Provider<AddLinkView> addLinkSource;

    private final Provider<BoxRepository> addLinkRepository;

    private final Provider<PreferenceStore> localRepository;

    public AddLinkPresenterFactory2(
            AddLinkModule module,
            Provider<AddLinkView> addLinkSource,
            Provider<BoxRepository> addLinkRepository,
            Provider<PreferenceStore> localRepository) {
        // With assertions disabled these lines do not reject null, so a null provider surfaces
        // only on get().
        assert module != null;
        this.module = module;
        assert addLinkSource != null;
        this.addLinkSource = addLinkSource;
        assert addLinkRepository != null;
        this.addLinkRepository = addLinkRepository;
        assert localRepository != null;
        this.localRepository = localRepository;
    }

    @Override
    public BoxSelectPresenter get() {
        return provideAddLinkPresenter();
    }

    /**
     * Providers resolve left to right: view, then repository, then store. An exception in one
     * skips the later ones and the module call. A null result throws NullPointerException.
     */
    public BoxSelectPresenter provideAddLinkPresenter(){
        return checkNotNull(module.providePresenter(addLinkSource.get(), addLinkRepository.get(), localRepository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoxSelectPresenter> create(
            AddLinkModule module,
            Provider<AddLinkView> addLinkSource,
            Provider<BoxRepository> addLinkRepository,
            Provider<PreferenceStore> localRepository){
        return new AddLinkPresenterFactory2(module, addLinkSource, addLinkRepository, localRepository);
    }
}
