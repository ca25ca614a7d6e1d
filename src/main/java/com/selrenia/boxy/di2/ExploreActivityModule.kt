/*
 * Exposes ExploreActivity as the plain Activity type for providers that need only an Activity.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.features.explore.ExploreActivity
import dagger.Module
import dagger.Provides

@Module
class ExploreActivityModule {

    @Provides
    fun provideActivity(activity: ExploreActivity): Activity {
        return activity
    }
}
