/*
 * Builds one chip per category for the filter widget. The text and outline use the first color of
 * the colors resource array, the checked fill uses the color at the item's position, and the chip
 * starts selected when its position is in selectedCategories. Every chip created is also appended
 * to chips in creation order, so callers can reach the chips after the widget has built them.
 */
package com.selrenia.boxy.features.explore

import android.content.Context
import android.support.v4.content.ContextCompat
import com.selrenia.boxy.R
import com.selrenia.boxy.model.Category
import com.yalantis.filter.widget.FilterItem

class CategoryFilterAdapter(private val context: Context,
                            items: List<Category>,
                            private val selectedCategories: IntArray) : com.yalantis.filter.adapter.FilterAdapter<Category>(items) {

    /**
     * Indexed by category position in createView, so this array needs at least as many entries as
     * there are categories.
     */
    private val colors = context.resources.getIntArray(R.array.colors)
    /**
     * Also indexed by position, so only five categories have an icon; a sixth position would be
     * out of range.
     */
    private val icons = arrayListOf(
            R.drawable.ic_box_24,
            R.drawable.ic_star_white_24dp,
            R.drawable.ic_sentiment_satisfied_white_24dp,
            R.drawable.ic_restaurant_menu_white_24dp,
            R.drawable.ic_school_white_24dp)
    /**
     * Filled only by createView, so it stays empty until the widget asks for views.
     */
    val chips: MutableList<FilterItem> = mutableListOf()

    override fun createView(position: Int, item: Category): FilterItem {
        val chip = FilterItem(context)
        chip.setStrokeColor(colors[0])
        chip.setTextColor(colors[0])
        chip.setCheckedTextColor(ContextCompat.getColor(context, android.R.color.white))
        chip.setColor(ContextCompat.getColor(context, android.R.color.white))
        chip.setCheckedColor(colors[position])
        chip.setText(item.name)
        // The selection holds category positions, not names, so it lines up with the position
        // argument here.
        if (selectedCategories.contains(position)) {
            chip.select()
        } else {
            chip.deselect()
        }
        chip.setCancelIcon(icons[position])
        chips += chip
        return chip
    }

}
