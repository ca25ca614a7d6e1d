/*
 * Shows the home screen's box menu and forwards the chosen action, or a share request, to
 * CurrentBoxManager for the current box instead of handling it here.
 */
package com.selrenia.boxy.features.box

import android.support.v7.widget.ListPopupWindow
import android.view.View
import android.widget.AdapterView
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.DropdownPopupWindow
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.home.CurrentBoxManager
import timber.log.Timber

class HomeBoxMenu(val currentBoxManager: CurrentBoxManager) {

    fun showMenu(view: View) {
        val menu = DropdownPopupWindow(view, R.array.home_box_item_menu, R.array.home_box_icons_array)
        menu.setOnItemClickListener(createItemClickListener(menu))
        menu.show()
    }

    fun shareCurrentBox() {
        currentBoxManager.dispatchAction(BoxAction.SHARE)
    }

    /**
     * Row 0 edits, 1 adds and 2 deletes. Other rows dispatch nothing, and the popup closes after
     * any click.
     */
    private fun createItemClickListener(window: ListPopupWindow) = { _: AdapterView<*>, view: View, position: Int, id: Long ->
        when (position) {
            0 -> currentBoxManager.dispatchAction(BoxAction.EDIT)
            1 -> currentBoxManager.dispatchAction(BoxAction.ADD)
            2 -> currentBoxManager.dispatchAction(BoxAction.DELETE)
        }
        Timber.v("onClick form view holder $position $view")
        window.dismiss()
    }
}
