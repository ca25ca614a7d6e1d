/*
 * Maps a link stored in Firebase to the app's Link model.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.LocalDateTimeConverter
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import com.google.firebase.database.PropertyName

/**
 * Every parameter has a default, so Kotlin generates the no-argument constructor the Firebase
 * deserializer needs. PropertyName on both getter and setter keeps the stored keys identical to
 * the property names, for reads and for writes.
 */
data class LinkFbItem(
        @get:PropertyName("url") @set:PropertyName("url") var url: String = "",
        @get:PropertyName("bi") @set:PropertyName("bi") var bi: String = "",
        @get:PropertyName("d") @set:PropertyName("d") var d: String = "",
        @get:PropertyName("t") @set:PropertyName("t") var t: String = "",
        @get:PropertyName("iu") @set:PropertyName("iu") var iu: String = "",
        @get:PropertyName("ty") @set:PropertyName("ty") var ty: Int = 0,
        @get:PropertyName("ta") @set:PropertyName("ta") var ta: Long = 0,
        @get:PropertyName("ss") @set:PropertyName("ss") var ss: Int = SyncState.SYNC_STATE_UNKNOWN.value,
        @get:PropertyName("c") @set:PropertyName("c") var c: Int = 0
) {


    fun toBoxLinkItem(uid: String): Link {
        // ta is negated before conversion, which undoes a stored negative timestamp, e.g. -1000
        // becomes 1000. The numeric id is uid.hashCode(), so two uids with the same hash get the
        // same id.
        return Link(url, LinkType.fromValue(ty), d, t, iu, null, SyncState.fromValue(ss), LocalDateTimeConverter.toLocalDateTime(-ta), uid.hashCode().toLong(), 0L, uid = uid, boxUid = bi, category = c)
    }
}
