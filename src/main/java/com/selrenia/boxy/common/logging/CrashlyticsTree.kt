/*
 * Timber tree that hands every priority except verbose, debug and info to CrashlyticsLogger and
 * drops the rest.
 */
package com.selrenia.boxy.common.logging

import android.content.Context
import android.util.Log
import timber.log.Timber

class CrashlyticsTree(context: Context) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose, debug and info messages are not reported
        if (priority == Log.VERBOSE || priority == Log.DEBUG || priority == Log.INFO) {
            return
        }

        CrashlyticsLogger.log(priority, tag, message, t)
    }
}
