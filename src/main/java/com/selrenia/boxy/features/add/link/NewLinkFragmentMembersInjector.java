/*
 * Fills a NewLinkFragment's presenter field from a stored Provider of NewLinkPresenter. create()
 * wraps the constructor, and injectMembers sets the field by direct access, so the field must stay
 * visible to this package.
 */
package com.selrenia.boxy.features.add.link;

public final class NewLinkFragmentMembersInjector implements dagger.MembersInjector<NewLinkFragment> {
    private final javax.inject.Provider<NewLinkPresenter> provider;

    public NewLinkFragmentMembersInjector(javax.inject.Provider<NewLinkPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<NewLinkFragment> create(javax.inject.Provider<NewLinkPresenter> provider) {
        return new NewLinkFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(NewLinkFragment fragment) {
        // A null fragment is rejected before the provider is touched, so no presenter is requested
        // for it.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        fragment.presenter = provider.get();
    }
}
