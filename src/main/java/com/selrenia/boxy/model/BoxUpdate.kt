/*
 * Serializable value naming the user who made a box update and the time of that update, compared
 * by all three fields.
 */
package com.selrenia.boxy.model

import org.threeten.bp.LocalDateTime
import java.io.Serializable

class BoxUpdate(
    val userUid: String,
    val userName: String,
    val updateTime: LocalDateTime
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is BoxUpdate) {
            // Equality needs userUid, userName and updateTime all to match.
            if (userUid == other.userUid && userName == other.userName && updateTime == other.updateTime) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Folds the same three fields with the usual multiplier of 31, so equal updates hash
        // equal.
        var result = userUid.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxUpdate(userUid=$userUid, userName=$userName, updateTime=$updateTime)"
    }
}
