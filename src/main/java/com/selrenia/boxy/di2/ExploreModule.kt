/*
 * Wires the explore screen: ExploreFragment is the ExploreView, news events share one subject per
 * ActivityScope component, and ExploreNavigator is built on ExploreActivity itself rather than on
 * the generic Activity binding.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.features.NewsEvent
import com.selrenia.boxy.features.explore.ExploreActivity
import com.selrenia.boxy.features.explore.ExploreFragment
import com.selrenia.boxy.features.explore.ExploreView
import com.selrenia.boxy.navigation.ExploreNavigator
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

@Module
class ExploreModule {

    @Provides
    @ActivityScope
    fun provideExploreEvents(): PublishSubject<NewsEvent> {
        return PublishSubject.create()
    }

    @Provides
    fun provideExploreDialogs(activity: ExploreActivity):
            ExploreNavigator {
        return ExploreNavigator(activity)
    }

    @Provides
    fun provideExploreView(fragment: ExploreFragment): ExploreView {
        return fragment
    }
}
