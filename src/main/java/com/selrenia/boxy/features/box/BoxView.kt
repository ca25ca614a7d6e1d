/*
 * Defines what BoxPresenter needs from the screen: showing, adding, highlighting and removing
 * boxes, dialogs and the editor, plus streams of item clicks and confirmed deletions.
 */
package com.selrenia.boxy.features.box

import com.selrenia.boxy.common.presenter.ProgressView
import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.model.Box
import io.reactivex.Observable

interface BoxView : ProgressView {
    fun showBox(box: Box)

    fun addBox(box: Box)

    fun highlightBox(box: Box)

    fun removeBoxView(box: Box)

    fun confirmDelete(box: Box)

    fun showLastBoxAlert()

    fun openEditor(box: Box)

    fun onDeleteComplete(): Observable<Box>

    fun onItemClick(): Observable<BoxItemEvent>
}
