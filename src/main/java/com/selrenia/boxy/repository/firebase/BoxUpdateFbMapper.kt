/*
 * Converts a BoxUpdate into its database item, negating the update time, which
 * BoxUpdateFbItem.toBoxUpdate negates back.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.BoxUpdate

internal fun BoxUpdate.toBoxUpdateFb(): BoxUpdateFbItem {
  return BoxUpdateFbItem(
    uu = userUid,
    un = userName,
    tu = -updateTime.toEpochSecond()
  )
}
