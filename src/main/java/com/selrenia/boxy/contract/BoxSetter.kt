/*
 * Contract for setting a box list, with an optional title, and observing emitted boxes.
 */
package com.selrenia.boxy.contract

import io.reactivex.Observable
import com.selrenia.boxy.model.Box

interface BoxSetter {
    fun setBoxes(boxes: List<Box>, title: String? = null)
    fun observeBoxes(): Observable<Box>
}
