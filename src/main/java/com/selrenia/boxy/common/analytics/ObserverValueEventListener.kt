package com.selrenia.boxy.common.analytics

import b.b.p
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import e.a.a_2

abstract class ObserverValueEventListener(private val emitter: p<*>) : ValueEventListener {

    // Errors are only logged here; the emitter is not notified.
    override fun onCancelled(databaseError: DatabaseError?) {
        // Same branching as logError in DatabaseErrorLogger: the exception with its details,
        // otherwise the fixed text.
        val ex = databaseError?.toException()
        if (ex != null) {
            a_2.a(ex, databaseError?.details)
        } else {
            a_2.d("onCancelled with no error")
        }
    }
}
