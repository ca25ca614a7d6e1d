/*
 * Supplies NewLinkPresenter instances. The constructor stores a members injector and six
 * providers, and get() delegates to buildPresenter. buildPresenter takes one value from each
 * provider and passes them to the presenter constructor. MembersInjectors.injectMembers then runs
 * the stored injector on that presenter and returns it. Calls share no state beyond the stored
 * providers.
 */
package com.selrenia.boxy.features.add.link;

import dagger.internal.MembersInjectors;

import android.content.ClipboardManager;

import com.selrenia.boxy.navigation.HomeNavigator;
import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.store.FetchService;
import com.selrenia.boxy.factories.BoxSelectPresenter;

/**
 * Builds a NewLinkPresenter from six providers, then hands it with the injector to injectMembers. Every get()
 * call constructs a new presenter.
 */
public final class NewLinkPresenterFactory implements dagger.internal.Factory {
    /**
     * The injector runs after construction, so any members it fills are set only once the
     * constructor arguments are in place.
     */
    private final dagger.MembersInjector<NewLinkPresenter> injector;
    private final javax.inject.Provider<NewLinkView> view;
    private final javax.inject.Provider<LinkRepository> repository;
    private final javax.inject.Provider<BoxSelectPresenter> boxSelectPresenter;
    /**
     * This field supplies the FetchService, which is the fourth presenter constructor argument.
     */
    private final javax.inject.Provider<FetchService> boxStore;
    private final javax.inject.Provider<ClipboardManager> clipboardManager;
    private final javax.inject.Provider<HomeNavigator> homeNavigator;

    /**
     * The class implements the raw Factory type, so get() is declared to return Object. create()
     * exposes the same object as Factory<NewLinkPresenter>.
     */
    @Override
    public Object get() {
        return buildPresenter();
    }

    public NewLinkPresenterFactory(dagger.MembersInjector<NewLinkPresenter> injector, javax.inject.Provider<NewLinkView> view, javax.inject.Provider<LinkRepository> repository, javax.inject.Provider<BoxSelectPresenter> boxSelectPresenter, javax.inject.Provider<FetchService> boxStore, javax.inject.Provider<ClipboardManager> clipboardManager, javax.inject.Provider<HomeNavigator> homeNavigator) {
        // Asserts run only with -ea. Otherwise a null is stored and throws NullPointerException
        // when buildPresenter first calls get() on it.
        assert injector != null;

        this.injector = injector;
        assert view != null;

        this.view = view;
        assert repository != null;

        this.repository = repository;
        assert boxSelectPresenter != null;

        this.boxSelectPresenter = boxSelectPresenter;
        assert boxStore != null;

        this.boxStore = boxStore;
        assert clipboardManager != null;

        this.clipboardManager = clipboardManager;
        assert homeNavigator != null;

        this.homeNavigator = homeNavigator;
    }

    public NewLinkPresenter buildPresenter() {
        // Arguments are evaluated left to right, so the providers are queried in this order: view,
        // repository, boxSelectPresenter, boxStore, clipboardManager, homeNavigator. If any get()
        // throws, no presenter is built and the injector never runs.
        return MembersInjectors.injectMembers(this.injector, new NewLinkPresenter(this.view.get(), this.repository.get(), this.boxSelectPresenter.get(), this.boxStore.get(), this.clipboardManager.get(), this.homeNavigator.get()));
    }

    public static dagger.internal.Factory<NewLinkPresenter> create(dagger.MembersInjector<NewLinkPresenter> injector, javax.inject.Provider<NewLinkView> view, javax.inject.Provider<LinkRepository> repository, javax.inject.Provider<BoxSelectPresenter> boxSelectPresenter, javax.inject.Provider<FetchService> boxStore, javax.inject.Provider<ClipboardManager> clipboardManager, javax.inject.Provider<HomeNavigator> homeNavigator) {
        return new NewLinkPresenterFactory(injector, view, repository, boxSelectPresenter, boxStore, clipboardManager, homeNavigator);
    }
}
