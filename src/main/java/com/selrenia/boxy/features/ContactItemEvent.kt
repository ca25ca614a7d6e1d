/*
 * Pairs a user with an InvitationAction, accept or decline.
 */
package com.selrenia.boxy.features

import com.selrenia.boxy.model.User

data class ContactItemEvent(
    val user: User,
    val event: InvitationAction)
