package com.selrenia.boxy.common.analytics

import b.b.c_2
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

abstract class EmitterValueEventListener(private val emitter: c_2) : ValueEventListener {

    override fun onCancelled(databaseError: DatabaseError?) {
        // A null error is ignored, so emitter receives nothing in that case.
        databaseError?.toException()?.let { emitter.a(it) }
    }
}
