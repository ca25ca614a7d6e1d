/*
 * Base for Firebase value listeners that resolve an RxJava Single: a cancellation carrying an
 * error fails the Single, and a null error is ignored.
 */
package com.selrenia.boxy.common.analytics

import io.reactivex.SingleEmitter
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

abstract class SingleObserverValueEventListener(private val emitter: SingleEmitter<*>) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError?) {
        databaseError?.toException()?.let { emitter.onError(it) }
    }
}
