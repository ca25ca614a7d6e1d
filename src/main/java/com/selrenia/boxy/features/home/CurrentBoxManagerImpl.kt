/*
 * Implements the channels with Rx subjects. The two box streams replay their latest box to each
 * new subscriber, while events reach only the subscribers present at dispatch time.
 */
package com.selrenia.boxy.features.home

import com.selrenia.boxy.model.Box
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class CurrentBoxManagerImpl : CurrentBoxManager {

    /**
     * Mirrors the last selected box so that dispatchAction can attach it to an event.
     */
    private var selectedBox: Box? = null
    private val boxesSubject = BehaviorSubject.create<Box>()
    private val selectedBoxSubject = BehaviorSubject.create<Box>()
    private val eventSubject = PublishSubject.create<BoxItemEvent>()

    override fun pushBox(box: Box) {
        boxesSubject.onNext(box)
    }

    override fun observeBoxes(): Observable<Box> {
        return boxesSubject
    }

    override fun selectBox(box: Box) {
        selectedBox = box
        selectedBoxSubject.onNext(box)
    }

    override fun observeSelectedBox(): Observable<Box> {
        return selectedBoxSubject
    }

    override fun dispatchAction(event: BoxAction) {
        // Before any selectBox call the action is dropped and nothing is emitted.
        selectedBox?.let { eventSubject.onNext(BoxItemEvent(it, event)) }
    }

    override fun observeEvents(): Observable<BoxItemEvent> {
        return eventSubject
    }

}
