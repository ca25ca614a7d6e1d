/*
 * Contract the link presenter drives: it pushes list changes and the end marker in, and reads
 * clicks, scroll events and the last update time.
 */
package com.selrenia.boxy.features.link

import com.selrenia.boxy.features.LinkItemEvent
import com.selrenia.boxy.model.Link
import io.reactivex.Observable
import org.threeten.bp.LocalDateTime

interface LinkView {
    val lastUpdate: LocalDateTime?
    fun addLink(link: Link)
    fun onItemClick(): Observable<LinkItemEvent>
    fun removeLink(link: Link)
    fun updateLink(link: Link)
    fun editLink(link: Link)

    fun onEndlessScroll(): Observable<Any>
    fun showEnd()
}
