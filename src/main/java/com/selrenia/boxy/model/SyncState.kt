/*
 * Stages of link syncing, each stored as an integer code.
 */
package com.selrenia.boxy.model

enum class SyncState(val value: Int){

    BEFORE_SYNC(0),
    BEFORE_IMAGE_SYNC(1),
    SYNCED(2),
    INFO_SYNC_FAILED(3),
    /**
     * No state uses code 4.
     */
    SYNC_STATE_UNKNOWN(5);

    companion object factory{

        /**
         * Codes 4 and 5, and any other unmatched value, decode to SYNC_STATE_UNKNOWN.
         */
        fun fromValue(value: Int) = when (value) {
            0 -> BEFORE_SYNC
            1 -> BEFORE_IMAGE_SYNC
            2 -> SYNCED
            3 -> INFO_SYNC_FAILED
            else -> SYNC_STATE_UNKNOWN
        }
    }
}
