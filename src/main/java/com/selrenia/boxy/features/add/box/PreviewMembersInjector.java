package com.selrenia.boxy.features.add.box;

/**
 * Sets NewBoxFragment.presenter. The provider is queried on every injection and never cached here.
 */
public final class PreviewMembersInjector implements a.a_2<NewBoxFragment> {
    private final javax.a.a_2<NewBoxPresenter> provider;

    public PreviewMembersInjector(javax.a.a_2<NewBoxPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static a.a_2<NewBoxFragment> create(javax.a.a_2<NewBoxPresenter> provider) {
        return new PreviewMembersInjector(provider);
    }

    @Override
    public void a(NewBoxFragment fragment) {
        // Null is rejected before the provider is queried.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        fragment.presenter = provider.c();
    }
}
