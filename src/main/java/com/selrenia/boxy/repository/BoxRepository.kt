/*
 * Extends the generic repository with Box reads (all, by page, by uid), seen and unseen marking,
 * priority and date updates, and an Observable stream of add, update and delete changes, with
 * Update imported under the alias Updates.
 */
package com.selrenia.boxy.repository

import com.selrenia.boxy.repository.Update as Updates
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.selrenia.boxy.model.Box
import org.threeten.bp.LocalDateTime

interface BoxRepository: BaseRepository<Box> {
    fun getAll(): Single<List<Box>>
    fun getPage(page: Int): Single<List<Box>>

    fun getById(uid: String): Single<Box>

    fun markSeen(uid: String): Completable

    fun observeUpdates(): Observable<Updates<Box>>

    fun updatePriority(box: Box, priority: Double) : Completable

    fun updateDate(uid: String, date: LocalDateTime): Completable

    fun markUnseen(uid: String): Completable

}
