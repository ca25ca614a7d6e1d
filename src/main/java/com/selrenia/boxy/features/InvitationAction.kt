/*
 * The two responses to an invitation: accept or decline.
 */
package com.selrenia.boxy.features

enum class InvitationAction {
    ACCEPT_INVITATION,
    DECLINE_INVITATION
}
