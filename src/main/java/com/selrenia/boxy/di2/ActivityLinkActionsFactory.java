/*
 * Produces LinkActions for a component by feeding the HomeActivity into LinkModule. get()
 * delegates to provideActivityLinkActions(), which resolves homeActivityProvider, passes that
 * activity to the module and null-checks the result. Only the module and provider are stored, so
 * each call asks the provider afresh.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.home.HomeActivity;
import com.selrenia.boxy.navigation.LinkActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LinkActions from the HomeActivity through LinkModule.provideActivityLinkActions.
 * HomeLinkActionsFactory uses a different module method for the same type.
 */
public final class ActivityLinkActionsFactory implements Factory<LinkActions> {
    private final LinkModule module;

    private final Provider<HomeActivity> homeActivityProvider;

    public ActivityLinkActionsFactory(LinkModule module,
                             Provider<HomeActivity> homeActivityProvider) {
        // Active only with assertions enabled; a null argument otherwise fails later, at get().
        assert module != null;
        this.module = module;
        assert homeActivityProvider != null;
        this.homeActivityProvider = homeActivityProvider;
    }

    @Override
    public LinkActions get() {
        return provideActivityLinkActions();
    }

    /**
     * The provider resolves before the module runs; if it throws, the module is never called.
     */
    public LinkActions provideActivityLinkActions() {
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNull(
                module.provideActivityLinkActions(homeActivityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinkActions> create(LinkModule module,
                                        Provider<HomeActivity> homeActivityProvider) {
        return new ActivityLinkActionsFactory(module, homeActivityProvider);
    }
}
