/*
 * Generic key-value preferences, where reads take a default and the set operator delegates to put.
 */
package com.selrenia.boxy.repository

interface PreferenceStore {
    operator fun <T> get(key: String, defaultValue: T): T

    fun <T> put(key: String, value: T)

    operator fun <T> set(key: String, value: T) = put(key, value)

    fun <T> putIfAbsent(key: String, value: T)
}
