/*
 * Shows a dropdown of actions for one box in a list and turns the chosen row into a BoxItemEvent
 * pushed onto the caller's PublishSubject.
 */
package com.selrenia.boxy.features.box

import android.support.v7.widget.ListPopupWindow
import android.view.View
import android.widget.AdapterView
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.DropdownPopupWindow
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.model.Box
import timber.log.Timber
import io.reactivex.subjects.PublishSubject

class BoxItemMenu {

    fun showMenu(view: View, linkItemEventSubject: PublishSubject<BoxItemEvent>, box: Box) {
        val menu = DropdownPopupWindow(view,
                R.array.box_item_menu,
                R.array.item_menu_box_icons_array)
        menu.setOnItemClickListener(createItemClickListener(menu, linkItemEventSubject, box))
        menu.show()
    }

    /**
     * The row index picks the action: 0 share, 1 edit, 2 delete. Any other index emits nothing,
     * and the popup is dismissed after every click.
     */
    private fun createItemClickListener(window: ListPopupWindow, subject: PublishSubject<BoxItemEvent>, box: Box) = { _: AdapterView<*>, view: View, position: Int, id: Long ->
        when (position) {
            0 -> subject.onNext(BoxItemEvent(box, BoxAction.SHARE))
            1 -> subject.onNext(BoxItemEvent(box, BoxAction.EDIT))
            2 -> subject.onNext(BoxItemEvent(box, BoxAction.DELETE))
        }
        Timber.v("onClick form view holder $position $view")
        window.dismiss()
    }
}
