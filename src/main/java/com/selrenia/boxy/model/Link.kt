/*
 * Immutable, serializable saved link whose identity rests on uid only. Its sync state records how
 * far syncing has gone.
 */
package com.selrenia.boxy.model

import com.selrenia.boxy.common.defaultSpan
import org.threeten.bp.LocalDateTime
import java.io.File
import java.io.Serializable

data class Link(
    val url: String,
    val type: LinkType,
    val domain: String,
    val title: String,
    val imgUrl: String = "",
    val file: File? = null,
    val syncState: SyncState = SyncState.BEFORE_SYNC,
    val addedTime: LocalDateTime = LocalDateTime.now(),
    val id: Long = -1,
    val order: Long = 0,
    val uid: String = "",
    val boxUid: String = "",
    val category: Int = addedTime.getSecond() % defaultSpan

): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Link
        // Only uid is compared, so links with different URLs but equal uids match.
        return uid == other.uid
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    /**
     * Shows at most the first 20 characters of the title.
     */
    override fun toString() = "Link[${title.take(20)} $addedTime]"
}
