/*
 * Ends the wrapped activity, and finish and close behave identically.
 */
package com.selrenia.boxy.navigation

import android.app.Activity

class ActivityFinisher(private val activity: Activity) {

    fun finish() {
        activity.finish()
    }

    fun close() {
        activity.finish()
    }
}
