/*
 * Exposes SplashScreenActivity as the plain Activity and builds a DataInitializer from it. The
 * DataInitializer also takes the link, box and user repositories, the session cleaner, preferences
 * and the fetch service. Its Activity argument comes from the provider in this same module.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.data.DataInitializer
import com.selrenia.boxy.features.splashscreen.SplashScreenActivity
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.selrenia.boxy.repository.firebase.SessionCleaner
import com.selrenia.boxy.store.FetchService
import dagger.Module
import dagger.Provides

@Module
class SplashActivityModule {

    @Provides
    fun provideActivity(activity: SplashScreenActivity): Activity = activity

    @Provides
    fun provideDataInitializer(fbLinkRepo: LinkRepository,
                            invalidator: SessionCleaner, fbBoxRepository: BoxRepository,
                            prefs: PreferenceStore, activity: Activity,
                            fetchService: FetchService, fbContactManager: FirebaseUserRepository): DataInitializer {
        // Arguments are passed by position in constructor order, which differs from the parameter
        // list that Dagger fills by type.
        return DataInitializer(activity, invalidator, fbLinkRepo, fbBoxRepository, fetchService, fbContactManager, prefs)
    }
}
