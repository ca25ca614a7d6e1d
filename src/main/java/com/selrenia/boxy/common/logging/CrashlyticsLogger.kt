/*
 * Reports a log call to Crashlytics as a non-fatal exception, storing priority, tag and message as
 * custom keys just before, so the report carries them.
 */
package com.selrenia.boxy.common.logging

import com.crashlytics.android.Crashlytics

object CrashlyticsLogger {
    private val KEY_PRIORITY = "priority"
    private val KEY_TAG = "tag"
    private val KEY_MESSAGE = "message"

    fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logToCrashlytics(priority, tag, message, t)
    }

    private fun logToCrashlytics(priority: Int, tag: String?, message: String, t: Throwable?) {
        Crashlytics.setInt(KEY_PRIORITY, priority);
        Crashlytics.setString(KEY_TAG, tag);
        Crashlytics.setString(KEY_MESSAGE, message);

        // Without a throwable the message is wrapped in a new Exception, so the report still has a
        // stack trace, taken inside this method.
        if (t == null) {
            Crashlytics.logException(Exception(message))
        } else {
            Crashlytics.logException(t)
        }
    }
}
