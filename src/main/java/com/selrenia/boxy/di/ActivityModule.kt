package com.selrenia.boxy.di

import android.app.Activity
import android.support.v4.app.FragmentActivity
import com.selrenia.boxy.contract.BoxesView
import com.selrenia.boxy.view.AddContactView
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: FragmentActivity) {
  /**
   * Unscoped, so every request builds a new BoxesViewImpl bound to this activity.
   */
  @Provides fun provideViewFactory(): BoxesView = AddContactView(activity)

  @Provides fun provideActivity(): Activity = activity
}
