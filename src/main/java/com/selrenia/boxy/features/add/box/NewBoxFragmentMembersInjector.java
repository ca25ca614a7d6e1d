/*
 * Fills a NewBoxFragment's presenter field from a stored Provider of NewBoxPresenter. create() is
 * a static shortcut for the constructor, and injectMembers does the assignment.
 */
package com.selrenia.boxy.features.add.box;

public final class NewBoxFragmentMembersInjector implements dagger.MembersInjector<NewBoxFragment> {
    private final javax.inject.Provider<NewBoxPresenter> provider;

    public NewBoxFragmentMembersInjector(javax.inject.Provider<NewBoxPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static dagger.MembersInjector<NewBoxFragment> create(javax.inject.Provider<NewBoxPresenter> provider) {
        return new NewBoxFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(NewBoxFragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        // The provider is queried once for each injectMembers call, and only after the null check.
        // The field is set by direct access, so it must stay visible to this package.
        fragment.presenter = provider.get();
    }
}
