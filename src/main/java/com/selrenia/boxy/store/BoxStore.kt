package com.selrenia.boxy.store

import io.reactivex.Observable
import com.selrenia.boxy.model.Link

/**
 * updateBox takes the changed box; observeBoxes yields Link values through o.
 */
interface BoxStore {
    fun saveBox(box: Link)
    fun updateBox(updatedBox: Link)
    fun observeBoxes(): Observable<Link>
    fun deleteBox(box: Link)
}
