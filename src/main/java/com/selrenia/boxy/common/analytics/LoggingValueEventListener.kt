/*
 * Base for Firebase value listeners that send cancellations to reportError for logging, while
 * subclasses implement onDataChange.
 */
package com.selrenia.boxy.common.analytics

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

abstract class LoggingValueEventListener : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError?) {
        reportError(databaseError)
    }
}
