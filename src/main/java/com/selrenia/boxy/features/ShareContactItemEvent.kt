/*
 * Pairs a user with the ContactAction requested for them.
 */
package com.selrenia.boxy.features

import com.selrenia.boxy.model.User

data class ShareContactItemEvent(
    val user: User,
    val event: ContactAction)
