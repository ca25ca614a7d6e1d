/*
 * Holds a box update in the database's short-keyed shape, with defaults on every field so the
 * database library can build it empty, and converts it back to a BoxUpdate.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.LocalDateTimeConverter
import com.selrenia.boxy.model.BoxUpdate
import com.google.firebase.database.PropertyName

data class BoxUpdateFbItem(
  @get:PropertyName("uu") @set:PropertyName("uu") var uu: String = "", //userUid
  @get:PropertyName("un") @set:PropertyName("un") var un: String = "", //userDisplayName
  @get:PropertyName("tu") @set:PropertyName("tu") var tu: Long = -1 //updateTime
) {
  internal fun toBoxUpdate(): BoxUpdate {
    // The stored tu is negated, so it is negated again before conversion; the default -1 becomes
    // 1.
    return BoxUpdate(uu, un, LocalDateTimeConverter.toLocalDateTime(-tu))
  }
}
