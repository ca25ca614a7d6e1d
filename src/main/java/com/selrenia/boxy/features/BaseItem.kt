/*
 * Base for FastAdapter list items in which one layout resource, returned by getLayoutType, serves
 * as both the view type and the layout, and every view is wrapped in a plain ItemViewHolder.
 */
package com.selrenia.boxy.features

import android.support.v7.widget.RecyclerView
import android.view.View
import com.mikepenz.fastadapter.items.AbstractItem

abstract class BaseItem : AbstractItem<BaseItem, RecyclerView.ViewHolder>() {

    // Layout resource that also serves as the item's view type
    abstract fun getLayoutType(): Int

    override fun getType(): Int = getLayoutType()
    override fun getLayoutRes(): Int = getLayoutType()

    override fun getViewHolder(v: View): RecyclerView.ViewHolder {
        return ItemViewHolder(v)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
