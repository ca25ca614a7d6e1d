/*
 * get() forwards to provideSharePresenter, which reads the fragment from its provider, lets
 * ShareModule.provideShareView turn it into a ShareView and fails fast if that is null. No result
 * is kept, so every call goes through the provider and the module again.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.share.ShareFragment;
import com.selrenia.boxy.features.share.ShareView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ShareView from ShareModule.provideShareView, given the ShareFragment.
 * presenterProvider yields that fragment.
 */
public final class ShareViewFactory implements Factory<ShareView> {
    private final ShareModule module;

    private final Provider<ShareFragment> presenterProvider;

    /**
     * With assertions disabled a null module or provider is stored silently and surfaces as
     * NullPointerException on the first get().
     */
    public ShareViewFactory(ShareModule module,
                                 Provider<ShareFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ShareView get() {
        return provideSharePresenter();
    }

    public ShareView provideSharePresenter() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideShareView(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareView> create(ShareModule module,
                                      Provider<ShareFragment> presenterProvider) {
        return new ShareViewFactory(module, presenterProvider);
    }
}
