/*
 * Shares an invitation: builds a Firebase dynamic link to the Play Store listing, shortens it
 * asynchronously, then puts a message and the short link into the caller's intent and starts it.
 * The invitation code is read from PreferenceStore and is created through the user repository only
 * when the stored value is empty. A failed shortening, or no app able to handle the intent, ends
 * in a toast rather than an exception.
 */
package com.selrenia.boxy.features.activityfactories

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.selrenia.boxy.R
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import java.net.URLEncoder

class InvitationSharer(
        val context: Activity,
        private val prefs: PreferenceStore,
        private val userManager: FirebaseUserRepository) {

    fun share(intent: Intent) {
        createLinkBuilder().buildShortDynamicLink().addOnCompleteListener {
            // A link that could not be made is reported instead of shared.
            if (!it.isSuccessful) {
                Toast.makeText(context, R.string.general_error, Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            // On success the result is taken as present, and the message and link are joined with
            // a newline into EXTRA_TEXT, replacing any text the caller had put there.
            val shortLink = it.result!!.shortLink.toString()
            intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.invitation_message) + '\n' + shortLink)
            try {
                context.startActivity(intent)
            } catch (exc: ActivityNotFoundException) {
                Toast.makeText(context, R.string.app_not_installed, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun createLinkBuilder(): DynamicLink.Builder {
        val invitationCode = getInvitationCode()
        // A null or empty code leaves out the invitedby parameter, so the link still opens the
        // plain listing.
        val longLink = if (invitationCode != null && invitationCode.isNotEmpty()) {
            "https://play.google.com/store/apps/details?id=com.example.boxy&invitedby=" + invitationCode
        } else {
            "https://play.google.com/store/apps/details?id=com.example.boxy"
        }
        val combinedLink = ("https://links.example/?link=" + URLEncoder.encode(longLink, "utf-8") + "&amv=27&apn=com.example.boxy")
        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(combinedLink))
    }

    // Stored code is reused; an empty one is replaced by a fresh one from the user manager
    private fun getInvitationCode(): String? {
        var code = prefs["invitation_code", ""]
        if (code != null && code.isEmpty()) {
            // A null result is stored as empty, so the next share asks the user manager again.
            code = userManager.createRequest() ?: ""
            prefs["invitation_code"] = code
        }
        return code
    }

}
