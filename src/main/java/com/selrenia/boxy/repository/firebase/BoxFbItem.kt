/*
 * Holds one box as stored in the Firebase Realtime Database, with each property bound to a short
 * key by PropertyName on both getter and setter. Every constructor parameter has a default, so
 * Kotlin generates the no-argument constructor that the database mapper needs to deserialize.
 * toBox turns a stored record into the domain Box. It uses the node key passed in as uid and adds
 * the caller's last-seen time and priority, which the record itself does not hold.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.LocalDateTimeConverter
import com.selrenia.boxy.model.Box

data class BoxFbItem(
        @get: com.google.firebase.database.PropertyName("n")
        @set: com.google.firebase.database.PropertyName("n")
        var n: String = "",

        @get: com.google.firebase.database.PropertyName("ta")
        @set: com.google.firebase.database.PropertyName("ta")
        var ta: Long = 0,

        @get: com.google.firebase.database.PropertyName("tu")
        @set: com.google.firebase.database.PropertyName("tu")
        var tu: Long = 0,

        @get: com.google.firebase.database.PropertyName("c")
        @set: com.google.firebase.database.PropertyName("c")
        var c: Int = 0,

        @get: com.google.firebase.database.PropertyName("nu")
        @set: com.google.firebase.database.PropertyName("nu")
        var nu: Int = 1,

        @get: com.google.firebase.database.PropertyName("lu")
        @set: com.google.firebase.database.PropertyName("lu")
        var lu: BoxUpdateFbItem? = null,

        @get: com.google.firebase.database.PropertyName("st")
        @set: com.google.firebase.database.PropertyName("st")
        var st: Long = 0) {

    // stored times are negated, so they are flipped back before conversion
    fun toBox(uid: String, lastSeen: Long, priority: Double?): Box {
        // For example, ta = -1500 reaches the converter as 1500. isUnseenUpdated compares the
        // still-negated tu with lastSeen exactly as given. id is uid's hash code, so two different
        // uids can share an id.
        return Box(
                id = uid.hashCode().toLong(),
                name = n,
                addedTime = LocalDateTimeConverter.toLocalDateTime(-ta),
                updateTime = LocalDateTimeConverter.toLocalDateTime(-tu),
                uid = uid,
                position = c,
                size = nu,
                isUnseenUpdated = tu < lastSeen,
                pendingUpdate = lu?.toBoxUpdate(),
                syncTime = LocalDateTimeConverter.toLocalDateTime(-st),
                priority = priority
        )
    }
}
