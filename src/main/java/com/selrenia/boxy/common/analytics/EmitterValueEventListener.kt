/*
 * Base for Firebase value listeners that drive an RxJava Completable: subclasses implement
 * onDataChange, and a cancellation that carries an error fails the emitter.
 */
package com.selrenia.boxy.common.analytics

import io.reactivex.CompletableEmitter
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

abstract class EmitterValueEventListener(private val emitter: CompletableEmitter) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError?) {
        // A null error sends nothing, so the Completable stays pending.
        databaseError?.toException()?.let { emitter.onError(it) }
    }
}
