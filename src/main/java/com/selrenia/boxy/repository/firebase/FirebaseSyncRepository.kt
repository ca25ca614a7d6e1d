package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.repository.Syncable

/**
 * Remembers whether sync() has run in this process; isSynced() reports it.
 */
class FirebaseSyncRepository : Syncable {

    @Volatile
    private var synced = false

    override fun sync() {
        synced = true
    }

    override fun isSynced() = synced
}
