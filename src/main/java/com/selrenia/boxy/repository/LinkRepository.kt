package com.selrenia.boxy.repository

import com.selrenia.boxy.repository.Update as Updates
import io.reactivex.Observable
import io.reactivex.Single
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import org.threeten.bp.LocalDateTime

interface LinkRepository : BaseRepository<Link> {
    fun linkToBox(link: Link, box: Box?): Single<Link>

    fun observeRange(key: String, from: LocalDateTime, to: LocalDateTime): Observable<Updates<Link>>

    //retrieve link by url and box id
    fun getByKey(boxId: String, url: String): Single<Link>

    /**
     * Answers with a Boolean plus a g, so the caller gets a date back alongside the check.
     */
    fun hasEntryAt(boxId: String, date: LocalDateTime, offset: Int): Single<Pair<Boolean, LocalDateTime?>>
}
