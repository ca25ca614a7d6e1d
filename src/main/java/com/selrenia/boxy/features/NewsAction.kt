/*
 * Actions that can be requested on a news item.
 */
package com.selrenia.boxy.features

enum class NewsAction {
    OPEN,
    OPEN_EXTERNALLY,
    SEND,
    ADD
}
