package com.selrenia.boxy.di

import com.selrenia.boxy.activity.MoveLinkActivity
import dagger.Subcomponent

/**
 * Subcomponent used only to inject MoveLinkActivity fields.
 */
@Subcomponent
interface MoveLinkInjector {
  fun inject(activity: MoveLinkActivity)
}
