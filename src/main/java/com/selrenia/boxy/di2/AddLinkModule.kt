/*
 * Wires the add-link screen from the Activity passed into the module. The Activity yields a Glide
 * RequestManager, which feeds AddLinkViewImpl, and that view together with the box repository and
 * preferences builds BoxSelectPresenter. None of the providers is scoped, so each injection point
 * gets new instances.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.selrenia.boxy.factories.BoxSelectPresenter
import com.selrenia.boxy.features.addlink.AddLinkView
import com.selrenia.boxy.features.addlink.AddLinkViewImpl
import com.selrenia.boxy.navigation.ActivityFinisher
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import dagger.Module
import dagger.Provides

@Module
class AddLinkModule(private val activity: Activity) {

    @Provides
    fun provideGlide(): RequestManager = Glide.with(activity)

    @Provides
    fun provideBoxSelectPresenter(addLinkView: AddLinkView,
                         boxRepository: BoxRepository,
                         prefs: PreferenceStore): BoxSelectPresenter {
        return BoxSelectPresenter(addLinkView, boxRepository, prefs)
    }

    @Provides
    fun provideAddLinkView(glide: RequestManager): AddLinkView {
        return AddLinkViewImpl(activity, glide)
    }

    @Provides
    fun provideActivityFinisher() = ActivityFinisher(activity)

}
