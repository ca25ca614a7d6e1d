package com.selrenia.boxy.features.box.factory

import android.support.v7.widget.RecyclerView
import android.view.View
import b.b.j.b_2
import com.selrenia.boxy.R
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import com.mikepenz.a.k

class BoxItemClickManager(private val itemEventSubject: b_2<BoxItemEvent>) : com.mikepenz.a.d.a_2<k<*, *>>(), com.mikepenz.a.d.k<k<*, *>> {

    /**
     * For a BoxViewHolder, both the whole row and its more button are returned, so a tap on either
     * reaches the click handler. Other holders keep the default list.
     */
    override fun a(viewHolder: RecyclerView.ViewHolder): MutableList<View> {
        return if (viewHolder is BoxViewHolder) {
            mutableListOf(viewHolder.itemView, viewHolder.moreButton)
        } else super.a(viewHolder)
    }

    override fun a(v: View?, position: Int, fastAdapter: com.mikepenz.a.b_2<k<*, *>>, item: k<*, *>) {
        // Items that are not BoxItem are ignored on click.
        if (item is BoxItem)
            handleItemClick(v, item)
    }

    override fun a(v: View, adapter: com.mikepenz.a.c_2<k<*, *>>?, item: k<*, *>?, position: Int): Boolean {
        (item as BoxItem).attachLinkHandler(v, itemEventSubject)
        return true
    }

    /**
     * A tap on the more button opens the box menu. A tap anywhere else, including one with a null
     * view, emits an OPEN event for the box.
     */
    private fun handleItemClick(v: View?, item: k<*, *>?) {
        if (v != null && v.id == R.id.boxItemMoreBtn) {
            (item as BoxItem).attachLinkHandler(v, itemEventSubject)
        } else {
            val box = (item as BoxItem).box
            itemEventSubject.onNext(BoxItemEvent(box, BoxAction.OPEN))
        }
    }
}
