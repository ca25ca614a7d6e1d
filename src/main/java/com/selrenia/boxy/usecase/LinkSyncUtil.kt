/*
 * Marks links still awaiting sync, including ones with an unknown state.
 */
package com.selrenia.boxy.usecase

import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.SyncState

fun Link.needsSync(): Boolean =
    syncState == SyncState.BEFORE_SYNC ||
        syncState == SyncState.SYNC_STATE_UNKNOWN
