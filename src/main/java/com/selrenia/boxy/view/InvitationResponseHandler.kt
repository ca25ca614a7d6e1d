/*
 * Turns the result of the app invite screen into invitation IDs and logs an analytics event with
 * their count, the user's uid, country and the given source.
 */
package com.selrenia.boxy.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.google.android.gms.appinvite.AppInviteInvitation
import com.google.firebase.auth.FirebaseAuth

class InvitationResponseHandler(private val activity: Activity) {
    /**
     * Returns null unless the result is RESULT_OK and carries data.
     */
    fun handleInviteResult(resultCode: Int, data: Intent?, source: String): Array<String>? {
        var ids: Array<String>? = null
        if (resultCode == Activity.RESULT_OK && data != null) {
            ids = AppInviteInvitation.getInvitationIds(resultCode, data)
            // API 24 and above exposes a locale list, so the first entry is used there.
            val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                activity.resources.configuration.locales[0]
            } else {
                //noinspection deprecation this is supported for older android versions
                activity.resources.configuration.locale
            }

            // Logs -1 when no IDs came back, and a null uid when no user is signed in.
            AnalyticsEvents.logInviteSent(ids?.count() ?: -1, FirebaseAuth.getInstance().currentUser?.uid, locale.country, source)
        }
        return ids
    }
}
