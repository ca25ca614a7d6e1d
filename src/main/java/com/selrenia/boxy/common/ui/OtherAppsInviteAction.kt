package com.selrenia.boxy.common.ui

import b.b.d.f
import com.selrenia.boxy.common.analytics.AnalyticsEvents

/**
 * Logs the analytics event for the generic share button; the click value is ignored.
 */
object OtherAppsInviteAction : f<Any> {
    override fun a(click: Any) {
        AnalyticsEvents.logInviteVia("other_apps")
    }
}
