/*
 * Supplies the two pages of the add screen, a new-box page and a new-link page, in an order chosen
 * by newBoxFirst.
 */
package com.selrenia.boxy.features.add.tabs

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.selrenia.boxy.features.add.box.NewBoxFragment
import com.selrenia.boxy.features.add.link.NewLinkFragment
import com.selrenia.boxy.model.Box

class AddPagerAdapter(private val box: Box?,
                      private val boxName: String?,
                      fragmentManager: FragmentManager,
                      private val title: Array<String>,
                      private val newBoxFirst: Boolean)
  : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * title is indexed by position, so it needs at least two entries.
     */
    override fun getPageTitle(position: Int): String {
        return title[position]
    }

    /**
     * Builds a fresh fragment on each call. The link page gets box for preselection and boxName as
     * its link hint, so that name prefills its text field. Positions other than 0 and 1 throw.
     */
    override fun getItem(position: Int) : Fragment  {
        return when (position) {
            0 -> {
                if (newBoxFirst)
                    NewBoxFragment()
                else
                    NewLinkFragment.newInstance(box, boxName)
            }
            1 -> {
                if (newBoxFirst)
                    NewLinkFragment.newInstance(box, boxName)
                else
                    NewBoxFragment()
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun getCount(): Int = 2
}
