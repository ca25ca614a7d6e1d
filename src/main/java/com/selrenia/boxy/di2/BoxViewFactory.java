/*
 * Turns a BoxFragment into a BoxView by calling BoxModule.provideBoxView with the fragment fetched
 * from its provider on every get(); a null view throws NullPointerException.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.box.BoxFragment;
import com.selrenia.boxy.features.box.BoxView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class BoxViewFactory implements Factory<BoxView> {
    private final BoxModule module;

    private final Provider<BoxFragment> source;

    public BoxViewFactory(BoxModule module, Provider<BoxFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public BoxView get() {
        return provideBoxPresenter();
    }

    /**
     * Returns the BoxView from provideBoxView; get() delegates here without adding any caching.
     */
    public BoxView provideBoxPresenter(){
        return checkNotNull(module.provideBoxView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BoxView> create(BoxModule module, Provider<BoxFragment> source){
        return new BoxViewFactory(module, source);
    }
}
