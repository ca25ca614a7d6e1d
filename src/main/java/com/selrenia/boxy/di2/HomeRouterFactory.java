package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.home.HomeActivity;
import com.selrenia.boxy.navigation.LinkActions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LinkActions from the HomeActivity through LinkModule.provideHomeRouter.
 * HomeScreenFactory gives the same type through provideActivityNavigator, so the two can return
 * different objects.
 */
public final class HomeRouterFactory implements Factory<LinkActions> {
    private final LinkModule module;

    private final Provider<HomeActivity> homeActivityProvider;

    public HomeRouterFactory(LinkModule module,
                             Provider<HomeActivity> homeActivityProvider) {
        assert module != null;
        this.module = module;
        assert homeActivityProvider != null;
        this.homeActivityProvider = homeActivityProvider;
    }

    @Override
    public LinkActions get() {
        return provideHomeRouter();
    }

    public LinkActions provideHomeRouter() {
        // A null from the module raises NullPointerException.
        return Preconditions.checkNotNull(
                module.provideHomeRouter(homeActivityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinkActions> create(LinkModule module,
                                        Provider<HomeActivity> homeActivityProvider) {
        return new HomeRouterFactory(module, homeActivityProvider);
    }
}
