package com.selrenia.boxy.features.explore;

import com.selrenia.boxy.navigation.ExploreNavigator;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.ListingRepository;

/**
 * Produces an ExplorePresenter, not a view model, and hands it with the injector to a.b.f.a.
 */
public final class ExploreViewModelFactory implements a.b.c_2 {
    private final a.a_2<ExplorePresenter> viewModelProvider;
    /**
     * Field names do not match their types. exploreRepository supplies ExploreView,
     * firebaseRepository ListingRepository, itemHelper CategoryRepository, settings
     * ExploreNavigator.
     */
    private final javax.a.a_2<ExploreView> exploreRepository;
    private final javax.a.a_2<ListingRepository> firebaseRepository;
    private final javax.a.a_2<CategoryRepository> itemHelper;
    private final javax.a.a_2<ExploreNavigator> settings;
    private final javax.a.a_2<PreferenceStore> repository;

    @Override
    public Object c() {
        return newPresenter();
    }

    public ExploreViewModelFactory(a.a_2<ExplorePresenter> viewModelProvider, javax.a.a_2<ExploreView> exploreRepository, javax.a.a_2<ListingRepository> firebaseRepository, javax.a.a_2<CategoryRepository> itemHelper, javax.a.a_2<ExploreNavigator> settings, javax.a.a_2<PreferenceStore> repository) {
        // Asserts run only with -ea. Otherwise a null is stored and throws when newPresenter calls
        // c() on it.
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
        return a.b.f.a(this.viewModelProvider, new ExplorePresenter(this.exploreRepository.c(), this.firebaseRepository.c(), this.itemHelper.c(), this.settings.c(), this.repository.c()));
    }

    public static a.b.c_2<ExplorePresenter> create(a.a_2<ExplorePresenter> viewModelProvider, javax.a.a_2<ExploreView> exploreRepository, javax.a.a_2<ListingRepository> firebaseRepository, javax.a.a_2<CategoryRepository> itemHelper, javax.a.a_2<ExploreNavigator> settings, javax.a.a_2<PreferenceStore> repository) {
        return new ExploreViewModelFactory(viewModelProvider, exploreRepository, firebaseRepository, itemHelper, settings, repository);
    }
}
