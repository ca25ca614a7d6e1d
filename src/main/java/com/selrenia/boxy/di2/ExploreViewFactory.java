/*
 * Produces the ExploreView for an ExploreFragment through ExploreModule.provideExploreView,
 * fetching the fragment from its provider each time get() is called.
 */
package com.selrenia.boxy.di2;

import com.selrenia.boxy.features.explore.ExploreFragment;
import com.selrenia.boxy.features.explore.ExploreView;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class ExploreViewFactory implements Factory<ExploreView> {
    private final ExploreModule module;

    private final Provider<ExploreFragment> source;

    /**
     * The asserts run only with assertions enabled.
     */
    public ExploreViewFactory(ExploreModule module, Provider<ExploreFragment> source) {
        assert module != null;
        this.module = module;
        assert source != null;
        this.source = source;
    }

    @Override
    public ExploreView get() {
        return provideExplorePresenter();
    }

    public ExploreView provideExplorePresenter(){
        // Returns the view from the module unchanged; checkNotNull throws NullPointerException if
        // it is null, so callers never receive a null ExploreView.
        return checkNotNull(module.provideExploreView(source.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ExploreView> create(ExploreModule module,  Provider<ExploreFragment> source){
        return new ExploreViewFactory(module, source);
    }
}
