/*
 * Declares three channels around the home screen's boxes: boxes pushed in, the selected box, and
 * user actions. Each is paired with an Observable that carries it to listeners.
 */
package com.selrenia.boxy.features.home

import com.selrenia.boxy.model.Box
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import io.reactivex.Observable

interface CurrentBoxManager {

    fun pushBox(box: Box)
    fun observeBoxes(): Observable<Box>
    fun selectBox(box: Box)
    fun observeSelectedBox(): Observable<Box>
    fun dispatchAction(event: BoxAction)
    fun observeEvents(): Observable<BoxItemEvent>

}
