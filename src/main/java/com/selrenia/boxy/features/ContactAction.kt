/*
 * Actions available on a contact: add, remove or invite.
 */
package com.selrenia.boxy.features

enum class ContactAction {
    ADD,
    REMOVE,
    INVITE
}
