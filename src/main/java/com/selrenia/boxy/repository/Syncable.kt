/*
 * Contract for components that can be synced and report whether they are.
 */
package com.selrenia.boxy.repository

interface Syncable {
    fun sync()

    fun isSynced(): Boolean
}
