/*
 * Exposes ShareActivity as the plain Activity type for providers that need only an Activity.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.features.share.ShareActivity
import dagger.Module
import dagger.Provides

@Module
class ShareActivityModule {

    @Provides
    fun provideActivity(activity: ShareActivity) : Activity {
        return activity
    }
}
