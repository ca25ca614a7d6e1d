package com.selrenia.boxy.features.share.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import b.b.j.b_2
import com.selrenia.boxy.R
import com.selrenia.boxy.features.ContactAction
import com.selrenia.boxy.features.ShareContactItemEvent
import com.mikepenz.a.d.a_2
import com.mikepenz.a.k

class ShareClickManager(private val itemEventSubject: b_2<ShareContactItemEvent>) : a_2<k<*, *>>() {

    /**
     * Share-with rows respond only to their delete button, while contact rows respond anywhere on
     * the row.
     */
    override fun a(viewHolder: RecyclerView.ViewHolder): List<View> = when (viewHolder) {
        is ShareWithViewHolder -> listOf(viewHolder.deleteButton)
        is ShareContactViewHolder -> listOf(viewHolder.itemView)
        else -> super.a(viewHolder)
    }

    override fun a(v: View, position: Int, adapter: com.mikepenz.a.b_2<k<*, *>>?, item: k<*, *>?) {
        when {
            // The view id is checked before the item type, and the cast expects that button only
            // inside ShareWithItem rows.
            v.id == R.id.shareWithDeleteBtn -> itemEventSubject.onNext(ShareContactItemEvent((item as ShareWithItem).user, ContactAction.REMOVE))
            item is ShareContactItem -> itemEventSubject.onNext(ShareContactItemEvent(item.user, ContactAction.ADD))
        }
    }
}
