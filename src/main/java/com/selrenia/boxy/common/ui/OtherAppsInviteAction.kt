/*
 * Consumer that ignores its click value and logs an invite under the fixed label other_apps.
 */
package com.selrenia.boxy.common.ui

import io.reactivex.functions.Consumer
import com.selrenia.boxy.common.analytics.AnalyticsEvents

object OtherAppsInviteAction : Consumer<Any> {
    override fun accept(click: Any) {
        AnalyticsEvents.logInvite("other_apps")
    }
}
