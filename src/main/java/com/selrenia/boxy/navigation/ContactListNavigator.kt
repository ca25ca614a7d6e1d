/*
 * Starts the contact list and then finishes the calling activity, removing it from the back stack.
 */
package com.selrenia.boxy.navigation

import android.app.Activity
import com.selrenia.boxy.features.contact.ContactListActivity

class ContactListNavigator(private val activity: Activity) {

    fun openContactList() {
        ContactListActivity.start(activity)
        activity.finish()
    }
}
