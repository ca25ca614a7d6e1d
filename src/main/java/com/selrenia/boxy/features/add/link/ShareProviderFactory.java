package com.selrenia.boxy.features.add.link;

import a.b.f;

import android.content.ClipboardManager;

import com.selrenia.boxy.navigation.HomeNavigator;
import com.selrenia.boxy.repository.ActivityRepository;
import com.selrenia.boxy.store.BoxStore;
import com.selrenia.boxy.factories.BoxSelectPresenter;

/**
 * Builds a NewLinkPresenter from six providers, then hands it with the injector to f.a. Every c()
 * call constructs a new presenter.
 */
public final class ShareProviderFactory implements a.b.c_2 {
    private final a.a_2<NewLinkPresenter> injector;
    private final javax.a.a_2<NewLinkView> view;
    private final javax.a.a_2<ActivityRepository> repository;
    private final javax.a.a_2<BoxSelectPresenter> boxSelectPresenter;
    private final javax.a.a_2<BoxStore> boxStore;
    private final javax.a.a_2<ClipboardManager> clipboardManager;
    private final javax.a.a_2<HomeNavigator> homeNavigator;

    @Override
    public Object c() {
        return newShare();
    }

    public ShareProviderFactory(a.a_2<NewLinkPresenter> injector, javax.a.a_2<NewLinkView> view, javax.a.a_2<ActivityRepository> repository, javax.a.a_2<BoxSelectPresenter> boxSelectPresenter, javax.a.a_2<BoxStore> boxStore, javax.a.a_2<ClipboardManager> clipboardManager, javax.a.a_2<HomeNavigator> homeNavigator) {
        // Asserts run only with -ea. Otherwise a null is stored and throws NullPointerException
        // when newShare first calls c() on it.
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

    public NewLinkPresenter newShare() {
        // Providers are queried left to right: view, repository, boxSelectPresenter, boxStore,
        // clipboardManager, homeNavigator. If one throws, the later ones are not queried and no
        // presenter is built.
        return f.a(this.injector, new NewLinkPresenter(this.view.c(), this.repository.c(), this.boxSelectPresenter.c(), this.boxStore.c(), this.clipboardManager.c(), this.homeNavigator.c()));
    }

    /**
     * This only forwards to the constructor and adds no checks beyond its asserts.
     */
    public static a.b.c_2<NewLinkPresenter> create(a.a_2<NewLinkPresenter> injector, javax.a.a_2<NewLinkView> view, javax.a.a_2<ActivityRepository> repository, javax.a.a_2<BoxSelectPresenter> boxSelectPresenter, javax.a.a_2<BoxStore> boxStore, javax.a.a_2<ClipboardManager> clipboardManager, javax.a.a_2<HomeNavigator> homeNavigator) {
        return new ShareProviderFactory(injector, view, repository, boxSelectPresenter, boxStore, clipboardManager, homeNavigator);
    }
}
