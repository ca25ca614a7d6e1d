package com.selrenia.boxy.features.add.box;

import dagger.internal.MembersInjectors;

import com.selrenia.boxy.navigation.HomeNavigator;
import com.selrenia.boxy.features.home.CurrentBoxManager;
import com.selrenia.boxy.repository.BoxRepository;

/**
 * Builds a NewBoxPresenter from four providers, then hands it with the injector to injectMembers.
 */
public final class NewBoxPresenterFactory implements dagger.internal.Factory {
    private final dagger.MembersInjector<NewBoxPresenter> injector;
    private final javax.inject.Provider<NewBoxView> dataSource;
    private final javax.inject.Provider<BoxRepository> repository;
    /**
     * homeHelper supplies the CurrentBoxManager and appConfig the HomeNavigator.
     */
    private final javax.inject.Provider<CurrentBoxManager> homeHelper;
    private final javax.inject.Provider<HomeNavigator> appConfig;

    @Override
    public Object get() {
        // Every call constructs a new NewBoxPresenter.
        return buildPresenter();
    }

    public NewBoxPresenterFactory(dagger.MembersInjector<NewBoxPresenter> injector, javax.inject.Provider<NewBoxView> dataSource, javax.inject.Provider<BoxRepository> repository, javax.inject.Provider<CurrentBoxManager> homeHelper, javax.inject.Provider<HomeNavigator> appConfig) {
        // Asserts run only with -ea. Otherwise a null is stored and throws NullPointerException at
        // its first get() call.
        assert injector != null;

        this.injector = injector;
        assert dataSource != null;

        this.dataSource = dataSource;
        assert repository != null;

        this.repository = repository;
        assert homeHelper != null;

        this.homeHelper = homeHelper;
        assert appConfig != null;

        this.appConfig = appConfig;
    }

    public NewBoxPresenter buildPresenter() {
        // Java evaluates arguments left to right: dataSource, repository, homeHelper, appConfig.
        // The presenter exists before injectMembers is called.
        return MembersInjectors.injectMembers(this.injector, new NewBoxPresenter(this.dataSource.get(), this.repository.get(), this.homeHelper.get(), this.appConfig.get()));
    }

    public static dagger.internal.Factory<NewBoxPresenter> create(dagger.MembersInjector<NewBoxPresenter> injector, javax.inject.Provider<NewBoxView> dataSource, javax.inject.Provider<BoxRepository> repository, javax.inject.Provider<CurrentBoxManager> homeHelper, javax.inject.Provider<HomeNavigator> appConfig) {
        return new NewBoxPresenterFactory(injector, dataSource, repository, homeHelper, appConfig);
    }
}
