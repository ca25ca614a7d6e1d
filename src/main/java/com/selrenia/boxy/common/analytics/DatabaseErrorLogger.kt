package com.selrenia.boxy.common.analytics

import com.google.firebase.database.DatabaseError
import timber.log.Timber

fun reportError(databaseError: DatabaseError?) {
    logError(databaseError)
}

private fun logError(databaseError: DatabaseError?) {
    // A null error has no exception, so the fixed text goes to Timber.w instead.
    val ex = databaseError?.toException()
    if (ex != null) {
        Timber.w(ex, databaseError?.details)
    } else {
        Timber.w("onCancelled with no error")
    }
}
