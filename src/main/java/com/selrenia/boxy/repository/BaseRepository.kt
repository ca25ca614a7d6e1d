package com.selrenia.boxy.repository

import b.b.b_2
import b.b.w

/**
 * T is non-null, so a repository never holds null items.
 */
interface BaseRepository<T : Any> {
    fun insert(item: T): w<T>
    fun replace(old: T, replacement: T): w<T>
    fun delete(item: T): b_2
    fun clear()
}
