/*
 * Produces a UsernameManager for the sign-in screen: get() delegates to provideUsernameManager,
 * which feeds three providers into SignInFragmentModule and rejects a null result. The module
 * builds the manager with the fragment first, then the FirebaseUserRepository and the
 * UserRepository, so the argument order here follows the module's parameters and not the manager's
 * constructor.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.signin.SignInFragment;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.UsernameManager;
import com.selrenia.boxy.usecase.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a UsernameManager from SignInFragmentModule.provideUsernameManager, given a
 * FirebaseUserRepository, a UserRepository and the SignInFragment.
 */
public final class SignInUsernameManagerFactory implements Factory<UsernameManager> {
    private final SignInFragmentModule module;

    private final Provider<FirebaseUserRepository> firebaseUserRepositoryProvider;

    /**
     * Yields the UserRepository, the module's second argument, named usernameService there.
     */
    private final Provider<UserRepository> sourceProvider;

    /**
     * Despite its name, presenterProvider yields the SignInFragment, the module's third argument.
     */
    private final Provider<SignInFragment> presenterProvider;

    public SignInUsernameManagerFactory(SignInFragmentModule module,
                                     Provider<FirebaseUserRepository> firebaseUserRepositoryProvider,
                                     Provider<UserRepository> sourceProvider,
                                     Provider<SignInFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert firebaseUserRepositoryProvider != null;
        this.firebaseUserRepositoryProvider = firebaseUserRepositoryProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public UsernameManager get() {
        return provideUsernameManager();
    }

    /**
     * The module constructs a new UsernameManager on each call, so every get() returns a different
     * object; if the fragment provider yields the same fragment each time, those managers share
     * it. Through the module as shown the null check cannot trigger, since a constructor call
     * never yields null.
     */
    public UsernameManager provideUsernameManager() {
        // The three providers are resolved left to right, all on every get(). A null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideUsernameManager(
                        firebaseUserRepositoryProvider.get(),
                        sourceProvider.get(),
                        presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory each call; no provider is resolved here.
     */
    public static Factory<UsernameManager> create(SignInFragmentModule module,
                                            Provider<FirebaseUserRepository> firebaseUserRepositoryProvider,
                                            Provider<UserRepository> sourceProvider,
                                            Provider<SignInFragment> presenterProvider) {
        return new SignInUsernameManagerFactory(module, firebaseUserRepositoryProvider, sourceProvider, presenterProvider);
    }
}
