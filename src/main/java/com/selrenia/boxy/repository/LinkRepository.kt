package com.selrenia.boxy.repository

import com.selrenia.boxy.repository.Update as Updates
import io.reactivex.Observable
import io.reactivex.Single
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import org.threeten.bp.LocalDateTime

interface LinkRepository : BaseRepository<Link> {
    fun linkToBox(link: Link, box: Box?): Single<Link>

    fun observeRange(boxUid: String, from: LocalDateTime, to: LocalDateTime): Observable<Updates<Link>>

    //retrieve link by uid and box uid
    fun getByKey(uid: String, boxUid: String): Single<Link>

    /**
     * Answers with a Boolean plus a LocalDateTime, so the caller gets a date back alongside the check.
     */
    fun hasEntryAt(boxUid: String, date: LocalDateTime, count: Int): Single<Pair<Boolean, LocalDateTime?>>
}
