package com.selrenia.boxy.features.add.link;

/**
 * Sets NewLinkFragment.presenter. The provider is queried on every injection and never cached
 * here.
 */
public final class ShareMembersInjector implements a.a_2<NewLinkFragment> {
    private final javax.a.a_2<NewLinkPresenter> provider;

    public ShareMembersInjector(javax.a.a_2<NewLinkPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static a.a_2<NewLinkFragment> create(javax.a.a_2<NewLinkPresenter> provider) {
        return new ShareMembersInjector(provider);
    }

    @Override
    public void a(NewLinkFragment fragment) {
        // Null is rejected before the provider is queried.
        if (fragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        fragment.presenter = provider.c();
    }
}
