package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.signin.ContactListRepository;
import com.selrenia.boxy.features.signin.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ContactListRepository from SignInFragmentModule.provideContactListRepository, given the
 * SignInFragment.
 */
public final class ContactListRepositoryFactory implements Factory<ContactListRepository> {
    private final SignInFragmentModule module;

    private final Provider<SignInFragment> presenterProvider;

    public ContactListRepositoryFactory(SignInFragmentModule module,
                                 Provider<SignInFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ContactListRepository get() {
        return provideContactListRepository();
    }

    public ContactListRepository provideContactListRepository() {
        // The fragment is fetched on every get(). A null result throws NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNull(
                module.provideContactListRepository(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactListRepository> create(SignInFragmentModule module,
                                                  Provider<SignInFragment> presenterProvider) {
        return new ContactListRepositoryFactory(module, presenterProvider);
    }
}
