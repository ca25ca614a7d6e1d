/*
 * Adapts Android SharedPreferences to PreferenceStore, choosing the typed getter or editor call
 * from the runtime type of the default or value passed in. Writes go through edit, then put
 * applies asynchronously and putIfAbsent commits synchronously. Int arrays have no native
 * preference type, so they round-trip as a comma-separated string.
 */
package com.selrenia.boxy.data.prefs

import android.content.SharedPreferences
import com.selrenia.boxy.repository.PreferenceStore
import java.util.StringTokenizer

class SharedPreferencesStore(private val prefs: SharedPreferences) : PreferenceStore {

    override fun <T> get(key: String, default: T): T {

        // The branch follows the runtime type of default, so the caller's T must match what was
        // stored under key, and any unlisted type throws.
        @Suppress("UNCHECKED_CAST")
        return when (default) {
            is Long -> prefs.getLong(key, default as Long) as T
            is Int -> prefs.getInt(key, default as Int) as T
            is Boolean -> prefs.getBoolean(key, default as Boolean) as T
            is String -> prefs.getString(key, default as String) as T
            is IntArray -> getIntArray(key, default) as T
            is Set<*> -> prefs.getStringSet(key, default as Set<String>) as T
            else -> throw RuntimeException("Illegal Prefs type requested, add request type")
        }
    }

    // Int arrays are stored as a comma-separated string.
    private fun getIntArray(key: String, default: IntArray): IntArray {
        val stored = prefs.getString(key, "")
        return if (!stored.isNullOrEmpty()) {
            val tok = StringTokenizer(stored, ",")
            val list = mutableListOf<Int>()
            while (tok.hasMoreTokens()) {
                // StringTokenizer skips empty tokens, so the trailing comma written by putIntArray
                // adds no element, while a non-numeric token throws NumberFormatException.
                list.add(tok.nextToken().toInt())
            }
            list.toIntArray()
        } else {
            default
        }
    }

    override fun <T> put(key: String, value: T) {
        edit(key, value).apply()
    }

    // Same as put for a key that holds no value, but writes synchronously.
    override fun <T> putIfAbsent(key: String, value: T) {
        if (!prefs.contains(key)) edit(key, value).commit()
    }

    private fun <T> edit(key: String, value: T): SharedPreferences.Editor {
        return when (value) {
            is Long -> prefs.edit().putLong(key, value)
            is Int -> prefs.edit().putInt(key, value)
            is Boolean -> prefs.edit().putBoolean(key, value)
            is String -> prefs.edit().putString(key, value)
            is IntArray -> putIntArray(key, value)
            is Set<*> -> {
                @Suppress("UNCHECKED_CAST")
                prefs.edit().putStringSet(key, value as Set<String>)
            }
            else -> throw RuntimeException("Illegal Prefs type requested")
        }
    }

    private fun putIntArray(key: String, value: IntArray): SharedPreferences.Editor {
        val s = StringBuilder()
        for (i in value) {
            // For [1, 2, 3] this builds "1,2,3,", and an empty array builds "", which getIntArray
            // reads back as the default.
            s.append(i).append(",")
        }
        return prefs.edit().putString(key, s.toString())
    }
}
