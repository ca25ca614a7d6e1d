/*
 * Builds an invitation intent whose title, message and call-to-action text come from string
 * resources, then starts it for a result. The outcome is delivered back to the same activity under
 * the shared invitation request code.
 */
package com.selrenia.boxy.repository.firebase

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selrenia.boxy.R
import com.selrenia.boxy.usecase.UserRepository
import com.google.android.gms.appinvite.AppInviteInvitation

class AppInviteLauncher(private val activity: Activity, private val usernameService: UserRepository) {

    /**
     * Launch Firebase Invites invitation.
     */
    fun sendInvite() {

        val intent = AppInviteInvitation.IntentBuilder(activity.getString(R.string.invitation_title))
                .setMessage(activity.getString(R.string.invitation_message))
                .setCallToActionText(activity.getString(R.string.invitation_cta))
                .setDeepLink(Uri.parse("https://play.google.com/store/apps/details?id=com.example.boxy"))
                .setAndroidMinimumVersionCode(21)
                .build()
        // The activity must check for InviteRequestCodes.requestCode in onActivityResult to tell
        // this result apart from others.
        activity.startActivityForResult(intent, InviteRequestCodes.requestCode)
    }
}
