package com.selrenia.boxy.features.box.factory

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.features.box.BoxItemMenu
import com.selrenia.boxy.model.Box

class BoxItem(val box: Box): com.mikepenz.fastadapter.items.AbstractItem<BoxItem, BoxViewHolder>() , com.mikepenz.fastadapter_extensions.drag.IDraggable<Box, BoxItem> {
    private val boxMenu = BoxItemMenu()

    @LayoutRes
    override fun getLayoutRes(): Int = layoutId

    override fun getViewHolder(v: View): BoxViewHolder = createViewHolder(v)

    override fun bindView(holder: BoxViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.bindBox(box)
    }

    /**
     * Returns the box id, which BoxAdapter uses to find an existing item to replace.
     */
    override fun getIdentifier(): Long = box.id

    override fun isDraggable(): Boolean = true

    // Every box stays draggable, so the flag is ignored.
    override fun withIsDraggable(draggable: Boolean): Box = box

    override fun getType(): Int = layoutId

    fun createViewHolder(v: View) = BoxViewHolder(v)

    fun showBoxMenu(view: View, linkItemEventSubject: PublishSubject<BoxItemEvent>) =
            boxMenu.showMenu(view, linkItemEventSubject, box)

    /**
     * layoutId is a var shared by every BoxItem, and both getLayoutRes() and getType() return it, so reassigning it
     * changes all items at once.
     */
    companion object {
        @LayoutRes
        var layoutId: Int = R.layout.item_box
    }
}
