package com.selrenia.boxy.di

import android.app.Activity
import android.support.v4.app.FragmentActivity
import com.selrenia.boxy.contract.ContactSearchView
import com.selrenia.boxy.view.AddContactView as BoxesViewImpl
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: FragmentActivity) {
  /**
   * Unscoped, so every request builds a new BoxesViewImpl bound to this activity.
   */
  @Provides fun provideBoxesView(): ContactSearchView = BoxesViewImpl(activity)

  @Provides fun provideActivity(): Activity = activity
}
