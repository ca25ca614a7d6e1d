/*
 * Backs a pager with one LinkFragment per box, in list order, and titles each tab with the box
 * name, putting an icon before the names of unseen boxes. The list is either replaced whole by
 * setBoxes or edited one box at a time. addOrUpdateBox and setBoxes call notifyDataSetChanged so
 * the pager refreshes its tabs.
 */
package com.selrenia.boxy.features.home

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.text.SpannableString
import android.text.style.ImageSpan
import com.selrenia.boxy.R
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.features.link.LinkFragment

class BoxPagerAdapter(fm: FragmentManager, private val context: Context) : FragmentStatePagerAdapter(fm) {

    /**
     * Readable from outside but reassigned only through setBoxes, which keeps the caller's list
     * object itself rather than a copy, so later changes the caller makes to that list show
     * through here.
     */
    var boxes: MutableList<Box> = mutableListOf()
        private set
    /**
     * One span instance is shared by the titles of all unseen boxes.
     */
    private val newTabSpan: ImageSpan = ImageSpan(context, R.drawable.ic_new_on_tabs)

    override fun getCount(): Int {
        return boxes.size
    }

    override fun getItem(position: Int): Fragment {
        return LinkFragment.newInstance(boxes[position])
    }

    /**
     * A box that is not yet seen gets a leading space, which the new-tab icon covers: "Work"
     * becomes " Work" with the span over index 0 to 1.
     */
    override fun getPageTitle(position: Int): CharSequence {
        val box = boxes[position]
        val name = box.name
        return if (box.isSeen) {
            name
        } else {
            SpannableString(" " + name)
                    .also { it.setSpan(newTabSpan, 0, 1, 0) }
        }
    }

    fun addOrUpdateBox(box: Box) {
        // Matching uses Box equality: an equal box is replaced in place and keeps its tab
        // position; otherwise the box becomes the last tab.
        val indexOf = boxes.indexOf(box)
        if (indexOf != -1) {
            boxes[indexOf] = box
        } else {
            boxes.add(box)
        }
        notifyDataSetChanged()
    }

    fun setBoxes(boxes: MutableList<Box>) {
        this.boxes = boxes
        notifyDataSetChanged()
    }

    fun indexOfBox(box: Box): Int = boxes.indexOf(box)

    /**
     * A box that is not in the list is ignored.
     */
    fun removeBox(box: Box) {
        val indexOf = boxes.indexOf(box)
        if (indexOf != -1) {
            boxes.removeAt(indexOf)
        }
    }

}
