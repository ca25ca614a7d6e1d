package com.selrenia.boxy.features.box.factory

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import b.b.j.b_2
import com.selrenia.boxy.R
import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.features.box.BoxItemMenu
import com.selrenia.boxy.model.Box

class BoxItem(val box: Box): com.mikepenz.a.c.a_2<BoxItem, BoxViewHolder>() , com.mikepenz.b.a.a_2<Box, BoxItem> {
    private val linkHelper = BoxItemMenu()

    @LayoutRes
    override fun c(): Int = layoutId

    override fun a(v: View): RecyclerView.ViewHolder = createViewHolder(v)

    override fun a(holder: BoxViewHolder, payloads: MutableList<Any>) {
        super.a(holder, payloads)
        holder.bindBox(box)
    }

    /**
     * Returns the box id, which BoxAdapter uses to find an existing item to replace.
     */
    override fun a(): Long = box.id

    override fun b(): Boolean = true

    override fun d(): Int = layoutId

    fun createViewHolder(v: View) = BoxViewHolder(v)

    fun attachLinkHandler(view: View, linkItemEventSubject: b_2<BoxItemEvent>) =
            linkHelper.showMenu(view, linkItemEventSubject, box)

    /**
     * layoutId is a var shared by every BoxItem, and both c() and d() return it, so reassigning it
     * changes all items at once.
     */
    companion object {
        @LayoutRes
        var layoutId: Int = R.layout.item_box
    }
}
