/*
 * Wires the link list: LinkFragment is the LinkView, link item events share one subject per
 * ActivityScope component, and the LinkActions implementations are built around HomeActivity.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.features.LinkItemEvent
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.link.LinkFragment
import com.selrenia.boxy.features.link.LinkView
import com.selrenia.boxy.navigation.ActivityLinkActions
import com.selrenia.boxy.navigation.HomeLinkActions
import com.selrenia.boxy.navigation.LinkActions
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

@Module
class LinkModule {

    @Provides
    fun provideLinkView(fragment: LinkFragment): LinkView {
        return fragment
    }

    @Provides
    @ActivityScope
    fun provideLinkEvents(): PublishSubject<LinkItemEvent> {
        return PublishSubject.create()
    }

    @Provides
    fun provideHomeLinkActions(activity: HomeActivity): LinkActions {
        return HomeLinkActions(activity)
    }

    @Provides
    fun provideActivityLinkActions(activity: HomeActivity): LinkActions {
        return ActivityLinkActions(activity)
    }
}
