/*
 * Supplies a LinkView by passing the LinkFragment from linkProvider to LinkModule.provideLinkView,
 * repeating both calls on each get() because no result is stored.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.link.LinkFragment;
import com.selrenia.boxy.features.link.LinkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LinkViewFactory implements Factory<LinkView> {
    private final LinkModule module;

    private final Provider<LinkFragment> linkProvider;

    public LinkViewFactory(LinkModule module,
                                Provider<LinkFragment> linkProvider) {
        // Both asserts apply only with assertions enabled.
        assert module != null;
        this.module = module;
        assert linkProvider != null;
        this.linkProvider = linkProvider;
    }

    @Override
    public LinkView get() {
        // Delegates to provideLinkPresenter, whose return value is the LinkView made by the
        // module.
        return provideLinkPresenter();
    }

    public LinkView provideLinkPresenter() {
        // A null LinkView triggers a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideLinkView(linkProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LinkView> create(LinkModule module,
                                     Provider<LinkFragment> linkProvider) {
        return new LinkViewFactory(module, linkProvider);
    }
}
