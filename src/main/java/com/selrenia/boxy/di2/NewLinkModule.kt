package com.selrenia.boxy.di2

import com.selrenia.boxy.factories.BoxSelectPresenter
import com.selrenia.boxy.features.add.link.ExploreView
import com.selrenia.boxy.features.add.link.NewLinkFragment
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import dagger.Module
import dagger.Provides

@Module
class NewLinkModule {

    @Provides
    fun provideNewLinkView(fragment: NewLinkFragment): ExploreView = fragment

    /**
     * Unscoped, so every injection builds a new presenter on top of the same fragment view.
     */
    @Provides
    fun provideBoxSelectPresenter(newLinkView: ExploreView,
                                boxRepository: BoxRepository, prefs: PreferenceStore) =
            BoxSelectPresenter(newLinkView, boxRepository, prefs)

}
