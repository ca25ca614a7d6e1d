/*
 * Wraps text as an already-synced TEXT link titled with itself.
 */
package com.selrenia.boxy.model

fun String.createTextLink() = Link(
    url = this,
    type = LinkType.TEXT,
    domain = "",
    title = this,
    syncState = SyncState.SYNCED
)
