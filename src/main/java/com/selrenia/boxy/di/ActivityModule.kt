package com.selrenia.boxy.di

import android.app.Activity
import android.support.v4.app.FragmentActivity
import com.selrenia.boxy.contract.ContactSearchView
import com.selrenia.boxy.view.AddContactView
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: FragmentActivity) {
  /**
   * Unscoped, so every request builds a new AddContactView bound to this activity.
   */
  @Provides fun provideContactSearchView(): ContactSearchView = AddContactView(activity)

  @Provides fun provideActivity(): Activity = activity
}
