/*
 * Dagger subcomponent whose only job is field injection into AddLinkActivity.
 */
package com.selrenia.boxy.di

import com.selrenia.boxy.features.addlink.AddLinkActivity
import dagger.Subcomponent

@Subcomponent
interface AddLinkInjector {
  fun inject(activity: AddLinkActivity)
}
