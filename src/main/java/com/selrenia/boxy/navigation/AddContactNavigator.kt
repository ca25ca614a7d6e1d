/*
 * Starts the add-contact screen and leaves the calling activity running.
 */
package com.selrenia.boxy.navigation

import android.app.Activity
import com.selrenia.boxy.activity.AddContactActivity

class AddContactNavigator(private val activity: Activity) {

    fun openAddContact() {
        AddContactActivity.start(activity)
    }
}
