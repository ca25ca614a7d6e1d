/*
 * Actions that can be requested on a link item.
 */
package com.selrenia.boxy.features

enum class LinkAction {
    OPEN,
    EDIT,
    OPEN_EXTERNALLY,
    SEND,
    MOVE,
    DELETE
}
