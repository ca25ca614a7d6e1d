package com.selrenia.boxy.common.analytics

import com.google.firebase.database.DatabaseError
import e.a.a_2

fun reportError(databaseError: DatabaseError?) {
    logError(databaseError)
}

private fun logError(databaseError: DatabaseError?) {
    // A null error has no exception, so the fixed text goes to a_2.d instead.
    val ex = databaseError?.toException()
    if (ex != null) {
        a_2.a(ex, databaseError?.details)
    } else {
        a_2.d("onCancelled with no error")
    }
}
