/*
 * Wires the new-link screen: NewLinkFragment is the NewLinkView, and that view together with the
 * box repository and preferences builds BoxSelectPresenter.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.factories.BoxSelectPresenter
import com.selrenia.boxy.features.add.link.NewLinkView
import com.selrenia.boxy.features.add.link.NewLinkFragment
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import dagger.Module
import dagger.Provides

@Module
class NewLinkModule {

    @Provides
    fun provideNewLinkView(fragment: NewLinkFragment): NewLinkView = fragment

    /**
     * The provider is unscoped, so each injection point gets a new presenter bound to the
     * fragment.
     */
    @Provides
    fun provideBoxSelectPresenter(newLinkView: NewLinkView,
                                boxRepository: BoxRepository, prefs: PreferenceStore) =
            BoxSelectPresenter(newLinkView, boxRepository, prefs)

}
