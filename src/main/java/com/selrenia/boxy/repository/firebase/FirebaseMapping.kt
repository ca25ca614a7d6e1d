package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.Link

fun Link.toFirebase(): LinkFbItem {
    // Stores time added negated, for example 1000 epoch seconds as -1000.
    return LinkFbItem(
            url = this.url,
            boxUid = this.boxUid,
            domain = domain,
            title = title,
            imageUrl = imgUrl,
            typeId = type.id,
            timeAdded = -addedTime.toEpochSecond(),
            syncState = this.syncState.id,
            category = category)
}
