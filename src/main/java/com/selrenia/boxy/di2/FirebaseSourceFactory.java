package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.signin.ContactListRepository;
import com.selrenia.boxy.features.signin.SignInFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ContactListRepository from ContactListModule.provideContactListView, given the
 * SignInFragment.
 */
public final class FirebaseSourceFactory implements Factory<ContactListRepository> {
    private final ContactListModule module;

    private final Provider<SignInFragment> presenterProvider;

    public FirebaseSourceFactory(ContactListModule module,
                                 Provider<SignInFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ContactListRepository get() {
        return provideFirebaseSource();
    }

    public ContactListRepository provideFirebaseSource() {
        // The fragment is fetched on every get(). A null result throws NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNull(
                module.provideContactListView(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ContactListRepository> create(ContactListModule module,
                                                  Provider<SignInFragment> presenterProvider) {
        return new FirebaseSourceFactory(module, presenterProvider);
    }
}
