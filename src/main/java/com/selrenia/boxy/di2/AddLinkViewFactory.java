/*
 * Turns a Glide RequestManager into an AddLinkView through AddLinkModule, asking glideProvider for
 * a RequestManager on every get() and null-checking the result.
 */
package com.selrenia.boxy.di2;

import com.bumptech.glide.RequestManager;
import com.selrenia.boxy.features.addlink.AddLinkView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies an AddLinkView from AddLinkModule.provideAddLinkView, given the RequestManager from glideProvider.
 * The module is called again on each get().
 */
public final class AddLinkViewFactory implements Factory<AddLinkView> {
    private final AddLinkModule module;

    private final Provider<RequestManager> glideProvider;

    public AddLinkViewFactory(AddLinkModule module, Provider<RequestManager> glideProvider) {
        // Asserts take effect only with assertions enabled.
        assert module != null;
        this.module = module;
        assert glideProvider != null;
        this.glideProvider = glideProvider;
    }

    @Override
    public AddLinkView get() {
        // Delegates to provideAddLinkPresenter, which returns the AddLinkView built by the module.
        return provideAddLinkPresenter();
    }

    public AddLinkView provideAddLinkPresenter() {
        // Reads glideProvider once per call and throws a NullPointerException with the message
        // below if the module returns null.
        return Preconditions.checkNotNull(
                module.provideAddLinkView(glideProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AddLinkView> create(AddLinkModule module, Provider<RequestManager> glideProvider) {
        return new AddLinkViewFactory(module, glideProvider);
    }
}
