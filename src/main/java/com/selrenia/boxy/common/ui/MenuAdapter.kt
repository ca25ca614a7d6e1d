/*
 * Backs a list-style popup with one row per label. Labels and icon ids are read once in the
 * constructor. getView reuses convertView when given, otherwise inflates item_menu, then sets that
 * position's text and icon.
 */
package com.selrenia.boxy.common.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.selrenia.boxy.R

/**
 * Rows of a popup menu: the labels of one string array beside the icons of one typed array, in the
 * same order.
 */
class MenuAdapter(context: Context, labelsResId: Int, iconArrayResId: Int) : BaseAdapter() {

    private val inflater = LayoutInflater.from(context)

    private val labels: Array<String> = context.resources.getStringArray(labelsResId)

    /**
     * The typed array is copied into plain resource ids and recycled at once; an entry without a
     * resource becomes 0.
     */
    private val icons: IntArray = context.resources.obtainTypedArray(iconArrayResId).let { array ->
        IntArray(array.length()) { array.getResourceId(it, 0) }.also { array.recycle() }
    }

    override fun getCount() = labels.size

    override fun getItem(position: Int) = labels[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = convertView ?: inflater.inflate(R.layout.item_menu, parent, false)
        row.findViewById<TextView>(R.id.item_menu_item_text)?.text = labels[position]
        // Rows follow the label count, so with two labels and one icon, position 1 gets resource
        // id 0 instead of an out-of-bounds error.
        row.findViewById<ImageView>(R.id.item_menu_item_icon)?.setImageResource(icons.getOrElse(position) { 0 })
        return row
    }
}
