package com.selrenia.boxy.repository

import b.b.o
import b.b.w
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import org.c.a.g

interface ActivityRepository : BaseRepository<Link> {
    fun linkToBox(link: Link, box: Box): w<Link>

    fun observeRange(key: String, from: g, to: g): o<Updates<Link>>

    //retrieve link by url and box id
    fun getByKey(boxId: String, url: String): w<Link>

    /**
     * Answers with a Boolean plus a g, so the caller gets a date back alongside the check.
     */
    fun hasEntryAt(boxId: String, date: g, offset: Int): w<Pair<Boolean, g>>
}
