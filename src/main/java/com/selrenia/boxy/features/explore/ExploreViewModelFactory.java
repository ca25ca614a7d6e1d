package com.selrenia.boxy.features.explore;

import com.selrenia.boxy.navigation.ExploreNavigator;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.ListingRepository;

/**
 * Produces an ExplorePresenter, not a view model, and hands it with the injector to MembersInjectors.injectMembers.
 */
public final class ExploreViewModelFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<ExplorePresenter> viewModelProvider;
    /**
     * Field names do not match their types. exploreRepository supplies ExploreView,
     * firebaseRepository ListingRepository, itemHelper CategoryRepository, settings
     * ExploreNavigator.
     */
    private final javax.inject.Provider<ExploreView> exploreRepository;
    private final javax.inject.Provider<ListingRepository> firebaseRepository;
    private final javax.inject.Provider<CategoryRepository> itemHelper;
    private final javax.inject.Provider<ExploreNavigator> settings;
    private final javax.inject.Provider<PreferenceStore> repository;

    @Override
    public Object get() {
        return newPresenter();
    }

    public ExploreViewModelFactory(dagger.MembersInjector<ExplorePresenter> viewModelProvider, javax.inject.Provider<ExploreView> exploreRepository, javax.inject.Provider<ListingRepository> firebaseRepository, javax.inject.Provider<CategoryRepository> itemHelper, javax.inject.Provider<ExploreNavigator> settings, javax.inject.Provider<PreferenceStore> repository) {
        // Asserts run only with -ea. Otherwise a null is stored and throws when newPresenter calls
        // get() on it.
        assert viewModelProvider != null;

        this.viewModelProvider = viewModelProvider;
        assert exploreRepository != null;

        this.exploreRepository = exploreRepository;
        assert firebaseRepository != null;

        this.firebaseRepository = firebaseRepository;
        assert itemHelper != null;

        this.itemHelper = itemHelper;
        assert settings != null;

        this.settings = settings;
        assert repository != null;

        this.repository = repository;
    }

    public ExplorePresenter newPresenter() {
        // Providers are queried left to right in the order the constructor lists them. Every call
        // constructs a new presenter.
        return dagger.internal.MembersInjectors.injectMembers(this.viewModelProvider, new ExplorePresenter(this.exploreRepository.get(), this.firebaseRepository.get(), this.itemHelper.get(), this.settings.get(), this.repository.get()));
    }

    public static dagger.internal.Factory<ExplorePresenter> create(dagger.MembersInjector<ExplorePresenter> viewModelProvider, javax.inject.Provider<ExploreView> exploreRepository, javax.inject.Provider<ListingRepository> firebaseRepository, javax.inject.Provider<CategoryRepository> itemHelper, javax.inject.Provider<ExploreNavigator> settings, javax.inject.Provider<PreferenceStore> repository) {
        return new ExploreViewModelFactory(viewModelProvider, exploreRepository, firebaseRepository, itemHelper, settings, repository);
    }
}
