package com.selrenia.boxy.repository

interface PreferenceStore {
    /**
     * defaultValue also fixes T, so the stored value must have the same type.
     */
    fun <T> get(key: String, defaultValue: T): T

    fun <T> put(key: String, value: T)

    fun <T> putIfAbsent(key: String, value: T)
}
