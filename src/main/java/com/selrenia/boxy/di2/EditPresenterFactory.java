package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.add.box.NewBoxFragment;
import com.selrenia.boxy.features.add.box.NewBoxView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a NewBoxView by passing the NewBoxFragment to
 * EditLinkFragmentModule.provideEditLinkView. The field presenterProvider holds the fragment
 * provider.
 */
public final class EditPresenterFactory implements Factory<NewBoxView> {
    private final EditLinkFragmentModule module;

    private final Provider<NewBoxFragment> presenterProvider;

    public EditPresenterFactory(EditLinkFragmentModule module,
                                Provider<NewBoxFragment> presenterProvider) {
        assert module != null;
        this.module = module;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public NewBoxView get() {
        return provideEditPresenter();
    }

    public NewBoxView provideEditPresenter() {
        // A null view throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideEditLinkView(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NewBoxView> create(EditLinkFragmentModule module,
                                       Provider<NewBoxFragment> presenterProvider) {
        return new EditPresenterFactory(module, presenterProvider);
    }
}
