package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.contract.BoxEditView
import com.selrenia.boxy.navigation.ActivityFinisher
import com.selrenia.boxy.view.LinkListViewImpl
import dagger.Module
import dagger.Provides

@Module
class ActivityViewModule(private val activity: Activity) {

    @Provides
    fun provideBoxEditView(): BoxEditView = LinkListViewImpl(activity)

    @Provides
    fun provideActivityFinisher(): ActivityFinisher {
        return ActivityFinisher(activity)
    }
}
