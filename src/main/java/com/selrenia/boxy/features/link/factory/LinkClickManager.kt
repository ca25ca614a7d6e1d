/*
 * Sends clicks from link and text rows to a shared event subject. Both row types bind the whole
 * row and its more button. The button opens the item's popup menu, while a click elsewhere on a
 * link row emits OPEN. Text rows react only to the button, and other rows, such as the ad, use the
 * base binding and are ignored in onClick.
 */
package com.selrenia.boxy.features.link.factory

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.common.ui.VisibilityNotifier
import com.selrenia.boxy.features.LinkAction
import com.selrenia.boxy.features.LinkItemEvent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class LinkClickManager(
    private val itemEventSubject: PublishSubject<LinkItemEvent>,
    private val popupMenuObserver: VisibilityNotifier
) : ClickEventHook<IItem<*, *>>() {

    override fun onBindMany(
        viewHolder: RecyclerView.ViewHolder
    ): List<View>? {
        return when (viewHolder) {
            is LinkViewHolder -> {
                listOf(viewHolder.itemView, viewHolder.moreButton)
            }
            is TextViewHolder -> {
                listOf(viewHolder.itemView, viewHolder.moreButton)
            }
            else -> super.onBindMany(viewHolder)
        }
    }

    override fun onClick(view: View, position: Int, adapter: FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
        when (item) {
            is LinkItem -> handleLinkClick(view, item)
            is TextItem -> handleTextClick(view, item)
        }
    }

    private fun handleLinkClick(
        view: View,
        item: IItem<*, *>
    ) {
        // The more button is the only ImageButton bound, so this check separates it from the row
        // view.
        if (view is ImageButton) {
            (item as LinkItem).showPopupMenu(view, itemEventSubject, popupMenuObserver)
        } else {
            itemEventSubject.onNext(LinkItemEvent((item as LinkItem).link, LinkAction.OPEN))
        }
    }

    private fun handleTextClick(view: View, item: IItem<*, *>) {
        if (view is ImageButton) {
            (item as TextItem).showPopupMenu(view, itemEventSubject, popupMenuObserver)
        }
    }


}
