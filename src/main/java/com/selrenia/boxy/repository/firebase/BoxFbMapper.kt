/*
 * Converts a Box into its short-keyed database item, storing the negated toEpochSecond value of
 * each of its three times and nesting any pending update.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.Box

internal fun Box.toFbBox(): BoxFbItem {
  return BoxFbItem(
    n = name,
    ta = -addedTime.toEpochSecond(),
    tu = -updateTime.toEpochSecond(),
    c = position,
    nu = size,
    lu = pendingUpdate?.toBoxUpdateFb(),
    st = -syncTime.toEpochSecond()
  )
}
