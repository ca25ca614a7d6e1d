/*
 * Turns taps on box rows into actions: a tap on the more button or a long press opens the box
 * menu, and any other tap on a box row emits an OPEN event for that box on the shared subject.
 */
package com.selrenia.boxy.features.box.factory

import android.support.v7.widget.RecyclerView
import android.view.View
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.BoxItemEvent
import com.mikepenz.fastadapter.IItem

class BoxItemClickManager(private val itemEventSubject: PublishSubject<BoxItemEvent>) : com.mikepenz.fastadapter.listeners.ClickEventHook<IItem<*, *>>(), com.mikepenz.fastadapter.listeners.OnLongClickListener<IItem<*, *>> {

    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): MutableList<View>? {
        return if (viewHolder is BoxViewHolder) {
            // Both the row and its more button get the click listener, so handleItemClick tells
            // them apart by view id.
            mutableListOf(viewHolder.itemView, viewHolder.moreButton)
        } else super.onBindMany(viewHolder)
    }

    override fun onClick(v: View?, position: Int, fastAdapter: com.mikepenz.fastadapter.FastAdapter<IItem<*, *>>, item: IItem<*, *>) {
        // Items other than BoxItem are ignored.
        if (item is BoxItem)
            handleItemClick(v, item)
    }

    override fun onLongClick(v: View, adapter: com.mikepenz.fastadapter.IAdapter<IItem<*, *>>?, item: IItem<*, *>?, position: Int): Boolean {
        (item as BoxItem).showBoxMenu(v, itemEventSubject)
        // Returning true consumes the long press.
        return true
    }

    private fun handleItemClick(v: View?, item: IItem<*, *>?) {
        if (v != null && v.id == R.id.boxItemMoreBtn) {
            (item as BoxItem).showBoxMenu(v, itemEventSubject)
        } else {
            val box = (item as BoxItem).box
            itemEventSubject.onNext(BoxItemEvent(box, BoxAction.OPEN))
        }
    }
}
