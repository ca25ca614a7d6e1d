/*
 * Generic write contract for repositories: insert and replace answer with a Single, delete
 * completes, and clear returns nothing.
 */
package com.selrenia.boxy.repository

import io.reactivex.Completable
import io.reactivex.Single

interface BaseRepository<T : Any> {
    fun insert(item: T): Single<T>
    fun replace(replacement: T, old: T): Single<T>
    fun delete(item: T): Completable
    fun clear()
}
