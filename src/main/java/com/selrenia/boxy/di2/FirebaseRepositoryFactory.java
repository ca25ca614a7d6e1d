package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.signin.SignInFragment;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.UsernameManager;
import com.selrenia.boxy.usecase.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a UsernameManager from ContactListModule.provideContactsRepository, given a
 * FirebaseUserRepository, a UserRepository and the SignInFragment.
 */
public final class FirebaseRepositoryFactory implements Factory<UsernameManager> {
    private final ContactListModule module;

    private final Provider<FirebaseUserRepository> firebaseSourceProvider;

    private final Provider<UserRepository> sourceProvider;

    /**
     * Despite its name, presenterProvider yields the SignInFragment, the module's third argument.
     */
    private final Provider<SignInFragment> presenterProvider;

    public FirebaseRepositoryFactory(ContactListModule module,
                                     Provider<FirebaseUserRepository> firebaseSourceProvider,
                                     Provider<UserRepository> sourceProvider,
                                     Provider<SignInFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert firebaseSourceProvider != null;
        this.firebaseSourceProvider = firebaseSourceProvider;
        assert sourceProvider != null;
        this.sourceProvider = sourceProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public UsernameManager get() {
        return provideFirebaseRepository();
    }

    public UsernameManager provideFirebaseRepository() {
        // The three providers are resolved left to right, all on every get(). A null result throws
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideContactsRepository(
                        firebaseSourceProvider.get(),
                        sourceProvider.get(),
                        presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UsernameManager> create(ContactListModule module,
                                            Provider<FirebaseUserRepository> firebaseSourceProvider,
                                            Provider<UserRepository> sourceProvider,
                                            Provider<SignInFragment> presenterProvider) {
        return new FirebaseRepositoryFactory(module, firebaseSourceProvider, sourceProvider, presenterProvider);
    }
}
