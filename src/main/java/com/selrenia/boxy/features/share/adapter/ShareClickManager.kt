/*
 * Turns taps in the two share lists into ShareContactItemEvent values on the injected subject. A
 * tap on a share-with row's delete button emits REMOVE for that row's user, and a tap anywhere on
 * a contact row emits ADD. Both adapters register this same hook, so one subscriber receives
 * events from both lists.
 */
package com.selrenia.boxy.features.share.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.features.ContactAction
import com.selrenia.boxy.features.ShareContactItemEvent
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.IItem

class ShareClickManager(private val itemEventSubject: PublishSubject<ShareContactItemEvent>) : ClickEventHook<IItem<*, *>>() {

    /**
     * Picks which views get click listeners by holder type; any other holder gets the library
     * default.
     */
    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? = when (viewHolder) {
        is ShareWithViewHolder -> listOf(viewHolder.deleteButton)
        is ShareContactViewHolder -> listOf(viewHolder.itemView)
        else -> super.onBindMany(viewHolder)
    }

    override fun onClick(v: View, position: Int, adapter: com.mikepenz.fastadapter.FastAdapter<IItem<*, *>>?, item: IItem<*, *>?) {
        when {
            // The id check runs first and casts the item to ShareWithItem, so only rows that carry
            // this button should reach it.
            v.id == R.id.shareWithDeleteBtn -> itemEventSubject.onNext(ShareContactItemEvent((item as ShareWithItem).user, ContactAction.REMOVE))
            item is ShareContactItem -> itemEventSubject.onNext(ShareContactItemEvent(item.user, ContactAction.ADD))
        }
    }
}
