/*
 * Turns a HomeActivity provider into LinkActions on demand: get() delegates to
 * provideHomeLinkActions, which asks the provider for the activity, hands it to the module and
 * rejects a null result. Only the two final references are kept, so each call repeats the whole
 * path.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.home.HomeActivity;
import com.selrenia.boxy.navigation.LinkActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LinkActions from the HomeActivity through LinkModule.provideHomeLinkActions.
 * ActivityLinkActionsFactory gives the same type through provideActivityLinkActions, so the two can return
 * different objects.
 */
public final class HomeLinkActionsFactory implements Factory<LinkActions> {
    private final LinkModule module;

    /**
     * Resolved on each get(), not at construction, so the activity is read only when LinkActions
     * are asked for.
     */
    private final Provider<HomeActivity> homeActivityProvider;

    public HomeLinkActionsFactory(LinkModule module,
                             Provider<HomeActivity> homeActivityProvider) {
        // Assertions are off unless the JVM enables them, so a null here is normally stored and
        // fails as NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert homeActivityProvider != null;
        this.homeActivityProvider = homeActivityProvider;
    }

    @Override
    public LinkActions get() {
        return provideHomeLinkActions();
    }

    public LinkActions provideHomeLinkActions() {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHomeLinkActions(homeActivityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinkActions> create(LinkModule module,
                                        Provider<HomeActivity> homeActivityProvider) {
        return new HomeLinkActionsFactory(module, homeActivityProvider);
    }
}
