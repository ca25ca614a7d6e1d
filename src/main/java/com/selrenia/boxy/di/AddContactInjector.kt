/*
 * Dagger subcomponent whose only job is field injection into AddContactActivity.
 */
package com.selrenia.boxy.di

import com.selrenia.boxy.activity.AddContactActivity
import dagger.Subcomponent

@Subcomponent
interface AddContactInjector {
  fun inject(activity: AddContactActivity)
}
