/*
 * Produces the UsernameView for the routing package's UsernameFragment through
 * SplashFragmentModule, returning the module's result after a null check.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment;
import com.selrenia.boxy.features.splashscreen.routing.UsernameView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

/**
 * Binds UsernameView from the routing package's UsernameFragment through a provideUsernameView
 * call. A fresh module call is made on every get().
 */
public final class UsernameViewFactory implements Factory<UsernameView> {
    private final SplashFragmentModule module;

    /**
     * SplashFragmentFactory takes a provider of this same UsernameFragment type but turns the
     * fragment into a plain Fragment instead of a view.
     */
    private final Provider<UsernameFragment> source;

    public UsernameViewFactory(
            SplashFragmentModule module,
            Provider<UsernameFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public UsernameView get() {
        return provideUsernameView();
    }

    public UsernameView provideUsernameView(){
        // A null view from the module throws NullPointerException carrying the @Provides message
        // rather than being returned.
        return checkNotNull(module.provideUsernameView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UsernameView> create(
            SplashFragmentModule module,
            Provider<UsernameFragment> source){
        return new UsernameViewFactory(module, source);
    }
}
