/*
 * Supplies the move-link view and the activity finisher from the one Activity the module holds, so
 * the component must be given this module instance built with that Activity.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.contract.MoveLinkView
import com.selrenia.boxy.navigation.ActivityFinisher
import com.selrenia.boxy.view.MoveLinkViewImpl
import dagger.Module
import dagger.Provides

@Module
class ActivityViewModule(private val activity: Activity) {

    @Provides
    fun provideMoveLinkView(): MoveLinkView = MoveLinkViewImpl(activity)

    @Provides
    fun provideActivityFinisher(): ActivityFinisher {
        return ActivityFinisher(activity)
    }
}
