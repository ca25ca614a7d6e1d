/*
 * Immutable, serializable record of a box, identified by uid alone. Copies that differ in name,
 * times or pending update still compare equal and hash alike.
 */
package com.selrenia.boxy.model

import com.selrenia.boxy.common.defaultSpan
import org.threeten.bp.LocalDateTime
import java.io.Serializable

data class Box(
    val id : Long = -1L,
    val name : String = "",
    val addedTime: LocalDateTime = LocalDateTime.now(),
    val updateTime: LocalDateTime = LocalDateTime.now(),
    val uid: String = "",
    val position: Int = addedTime.getSecond() % defaultSpan,
    val size: Int = 1,
    val isUnseenUpdated: Boolean = false,
    val pendingUpdate: BoxUpdate? = null,
    val syncTime: LocalDateTime = addedTime,
    val priority: Double? = null
) : Serializable {

    val isSeen get() = !isUnseenUpdated

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Box
        // Two boxes that both keep the default uid compare equal.
        return uid == other.uid
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString() = "Box[$name $uid]"
}
