/*
 * Base for Firebase value listeners whose cancellation is only logged through reportError, while
 * subclasses supply onDataChange.
 */
package com.selrenia.boxy.common.analytics

import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

abstract class ErrorLogValueEventListener : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError?) {
        reportError(databaseError)
    }
}
