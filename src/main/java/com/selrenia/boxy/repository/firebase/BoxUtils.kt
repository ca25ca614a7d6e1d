/*
 * Helpers for box data: one rewrites a box's stored member count from a one-time read, the other
 * produces negated epoch-second timestamps.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.analytics.LoggingValueEventListener
import com.selrenia.boxy.common.toEpochSecond
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import org.threeten.bp.LocalDateTime

fun updateUserCount(boxUid: String, database: FirebaseDatabase) {
    // Reads bu/$boxUid once, with no ongoing listening, and counts its direct children; the key
    // ordering does not change the count.
    database.getReference("bu/$boxUid").orderByKey().addListenerForSingleValueEvent(object : LoggingValueEventListener() {
        override fun onDataChange(snapshot: DataSnapshot?) {
            // A null snapshot writes nothing, so the stored count stays as it was.
            snapshot?.let {
                val userCount = snapshot.getChildrenCount()
                database.getReference("b/$boxUid/nu").setValue(userCount)
            }
        }
    })
}


/**
 * Negating makes later times smaller, so ascending order lists newest first, e.g. epoch second
 * 1000 becomes -1000.
 */
fun getNegativeTimestamp(): Long {
    return -LocalDateTime.now().toEpochSecond()
}
