/*
 * Exposes the sign-in fragment as its SignInView: get() passes the fragment from the provider to
 * SignInFragmentModule.provideSignInView, which returns that same fragment, so the view handed out
 * is the fragment object itself.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.signin.SignInView;
import com.selrenia.boxy.features.signin.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a SignInView from SignInFragmentModule.provideSignInView, given the
 * SignInFragment.
 */
public final class SignInViewFactory implements Factory<SignInView> {
    private final SignInFragmentModule module;

    /**
     * Despite its name this yields the SignInFragment, which the module returns unchanged as the
     * view.
     */
    private final Provider<SignInFragment> presenterProvider;

    public SignInViewFactory(SignInFragmentModule module,
                                 Provider<SignInFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SignInView get() {
        return provideSignInView();
    }

    public SignInView provideSignInView() {
        // The fragment is fetched on every get(). A null result throws NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNull(
                module.provideSignInView(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory from the same two references; the fragment provider is not asked until
     * get().
     */
    public static Factory<SignInView> create(SignInFragmentModule module,
                                                  Provider<SignInFragment> presenterProvider) {
        return new SignInViewFactory(module, presenterProvider);
    }
}
