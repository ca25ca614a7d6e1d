/*
 * Enumerates the actions that can be requested on a box item.
 */
package com.selrenia.boxy.features

enum class BoxAction {
    OPEN,
    EDIT,
    DELETE,
    SHARE,
    SHARE_LONG,
    SEARCH,
    ADD,
    ADD_WITH_PASTE,
    ADD_BOX
}
