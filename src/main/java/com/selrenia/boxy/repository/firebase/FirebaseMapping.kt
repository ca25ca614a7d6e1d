/*
 * Maps a Link to its Firebase record under short keys, storing the enum fields by their value.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.Link

fun Link.toFirebase(): LinkFbItem {
    // addedTime is stored as a negated epoch second, for example 1000 becomes -1000, which matches
    // the negation applied when records are read back.
    return LinkFbItem(
            url = this.url,
            bi = this.boxUid,
            d = domain,
            t = title,
            iu = imgUrl,
            ty = type.value,
            ta = -addedTime.toEpochSecond(),
            ss = this.syncState.value,
            c = category)
}
