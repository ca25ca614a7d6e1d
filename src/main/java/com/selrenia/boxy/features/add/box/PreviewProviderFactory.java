package com.selrenia.boxy.features.add.box;

import a.b.f;

import com.selrenia.boxy.navigation.HomeNavigator;
import com.selrenia.boxy.features.home.CurrentBoxManager;
import com.selrenia.boxy.repository.BoxRepository;

/**
 * Builds a NewBoxPresenter from four providers, then hands it with the injector to f.a.
 */
public final class PreviewProviderFactory implements a.b.c_2 {
    private final a.a_2<NewBoxPresenter> injector;
    private final javax.a.a_2<NewBoxView> dataSource;
    private final javax.a.a_2<BoxRepository> repository;
    /**
     * homeHelper supplies the CurrentBoxManager and appConfig the HomeNavigator.
     */
    private final javax.a.a_2<CurrentBoxManager> homeHelper;
    private final javax.a.a_2<HomeNavigator> appConfig;

    @Override
    public Object c() {
        // Every call constructs a new NewBoxPresenter.
        return newPreview();
    }

    public PreviewProviderFactory(a.a_2<NewBoxPresenter> injector, javax.a.a_2<NewBoxView> dataSource, javax.a.a_2<BoxRepository> repository, javax.a.a_2<CurrentBoxManager> homeHelper, javax.a.a_2<HomeNavigator> appConfig) {
        // Asserts run only with -ea. Otherwise a null is stored and throws NullPointerException at
        // its first c() call.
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

    public NewBoxPresenter newPreview() {
        // Java evaluates arguments left to right: dataSource, repository, homeHelper, appConfig.
        // The presenter exists before f.a is called.
        return f.a(this.injector, new NewBoxPresenter(this.dataSource.c(), this.repository.c(), this.homeHelper.c(), this.appConfig.c()));
    }

    public static a.b.c_2<NewBoxPresenter> create(a.a_2<NewBoxPresenter> injector, javax.a.a_2<NewBoxView> dataSource, javax.a.a_2<BoxRepository> repository, javax.a.a_2<CurrentBoxManager> homeHelper, javax.a.a_2<HomeNavigator> appConfig) {
        return new PreviewProviderFactory(injector, dataSource, repository, homeHelper, appConfig);
    }
}
