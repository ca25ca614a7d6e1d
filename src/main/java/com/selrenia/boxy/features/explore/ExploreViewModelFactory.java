/*
 * Supplies ExplorePresenter instances. The constructor stores a members injector and five
 * providers, and get() delegates to newPresenter. newPresenter takes one value from each provider
 * and builds the presenter. It returns the presenter after MembersInjectors.injectMembers has run
 * the injector on it. Each call builds a new presenter object, but whether its arguments are new
 * objects depends on the providers passed in.
 */
package com.selrenia.boxy.features.explore;

import com.selrenia.boxy.navigation.ExploreNavigator;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.ListingRepository;

/**
 * Produces an ExplorePresenter, not a view model, and hands it with the injector to MembersInjectors.injectMembers.
 */
public final class ExploreViewModelFactory implements dagger.internal.Factory {
    /**
     * The injector is applied after construction, so any fields it fills are set once the
     * constructor arguments are already in place.
     */
    private final dagger.MembersInjector<ExplorePresenter> injector;
    /**
     * firebaseRepository supplies the ListingRepository, repository the PreferenceStore.
     */
    private final javax.inject.Provider<ExploreView> viewProvider;
    private final javax.inject.Provider<ListingRepository> firebaseRepository;
    /**
     * This provider supplies the CategoryRepository, the third presenter argument.
     * CategoryRepositoryFactory builds such a repository from a Context and a PreferenceStore.
     */
    private final javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;
    private final javax.inject.Provider<ExploreNavigator> navigatorProvider;
    private final javax.inject.Provider<PreferenceStore> repository;

    /**
     * The raw Factory type makes get() return Object. create() hands the same object out as
     * Factory<ExplorePresenter>.
     */
    @Override
    public Object get() {
        return newPresenter();
    }

    public ExploreViewModelFactory(dagger.MembersInjector<ExplorePresenter> injector, javax.inject.Provider<ExploreView> viewProvider, javax.inject.Provider<ListingRepository> firebaseRepository, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider, javax.inject.Provider<ExploreNavigator> navigatorProvider, javax.inject.Provider<PreferenceStore> repository) {
        // Asserts run only with -ea. Otherwise a null is stored and throws when newPresenter calls
        // get() on it.
        assert injector != null;

        this.injector = injector;
        assert viewProvider != null;

        this.viewProvider = viewProvider;
        assert firebaseRepository != null;

        this.firebaseRepository = firebaseRepository;
        assert categoryRepositoryProvider != null;

        this.categoryRepositoryProvider = categoryRepositoryProvider;
        assert navigatorProvider != null;

        this.navigatorProvider = navigatorProvider;
        assert repository != null;

        this.repository = repository;
    }

    public ExplorePresenter newPresenter() {
        // Providers are queried left to right: viewProvider, firebaseRepository,
        // categoryRepositoryProvider, navigatorProvider, repository. An exception from any of them
        // stops construction before the injector runs.
        return dagger.internal.MembersInjectors.injectMembers(this.injector, new ExplorePresenter(this.viewProvider.get(), this.firebaseRepository.get(), this.categoryRepositoryProvider.get(), this.navigatorProvider.get(), this.repository.get()));
    }

    public static dagger.internal.Factory<ExplorePresenter> create(dagger.MembersInjector<ExplorePresenter> injector, javax.inject.Provider<ExploreView> viewProvider, javax.inject.Provider<ListingRepository> firebaseRepository, javax.inject.Provider<CategoryRepository> categoryRepositoryProvider, javax.inject.Provider<ExploreNavigator> navigatorProvider, javax.inject.Provider<PreferenceStore> repository) {
        return new ExploreViewModelFactory(injector, viewProvider, firebaseRepository, categoryRepositoryProvider, navigatorProvider, repository);
    }
}
