/*
 * Base for Firebase value listeners that feed an RxJava Observable of any element type: subclasses
 * emit from onDataChange, while cancellation is handled here.
 */
package com.selrenia.boxy.common.analytics

import io.reactivex.ObservableEmitter
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

abstract class ObserverValueEventListener(private val emitter: ObservableEmitter<*>) : ValueEventListener {

    // Errors are logged here and passed on to the emitter.
    override fun onCancelled(databaseError: DatabaseError?) {
        val ex = databaseError?.toException()
        if (ex != null) {
            Timber.w(ex, databaseError?.details)
            // tryOnError drops the error and returns false when the observer is already disposed,
            // instead of passing it to RxJava's global error handler.
            emitter.tryOnError(ex)
        } else {
            // With no exception, nothing reaches the emitter, so the stream stays open.
            Timber.w("onCancelled with no error")
        }
    }
}
