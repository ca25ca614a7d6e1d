/*
 * Shows a dialog holding a ViewPager of two tabs, titled from the bookmark and box strings.
 * newInstance packs an optional Box, an optional link hint and a tab-order flag into the fragment
 * arguments. onViewCreated reads them back, orders the tab titles and hands everything to
 * AddPagerAdapter on the child fragment manager.
 */
package com.selrenia.boxy.features.intro

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.features.add.tabs.AddPagerAdapter
import com.selrenia.boxy.model.Box

class BoxSliderDialog : DialogFragment() {

    companion object {
        val firstKey = "box_first"
        val boxKey = "box"
        val linkHintKey = "link_hint"

        /**
         * A null box or hint leaves its key out of the bundle. The order flag is stored as the int
         * 1 only when true and is otherwise absent, so readers fall back to 0.
         */
        fun newInstance(box: Box?, linkHint: String?, isNewBoxFirst: Boolean): BoxSliderDialog {
            val args = Bundle()
            val fragment = BoxSliderDialog()
            fragment.arguments = args

            if (box != null) {
                args.putSerializable(boxKey, box)
            }
            if (linkHint != null) {
                args.putString(linkHintKey, linkHint)
            }
            if (isNewBoxFirst) {
                args.putInt(firstKey, 1)
            }

            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.dialog_slider, container, false)
        // Removes the dialog's title bar so the pager fills the window. A window feature has to be
        // requested before the dialog's content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val box: Box? = arguments?.getSerializable(boxKey) as Box?
        val linkHint: String? = arguments?.getString(linkHintKey)

        val bookmarkText = context?.getString(R.string.bookmark) ?: ""
        val boxText = context?.getString(R.string.box) ?: ""

        // getInt returns 0 for a missing key, and ?: 0 covers null arguments, so this is true only
        // when newInstance stored 1.
        val isNewBoxFirst = (arguments?.getInt(firstKey) ?: 0) == 1

        // For example, a true flag gives [box, bookmark]. The same flag is also passed to the
        // adapter, next to these titles.
        val tabTitles: Array<String>
        if (isNewBoxFirst) {
            tabTitles = arrayOf(boxText, bookmarkText)
        } else {
            tabTitles = arrayOf(bookmarkText, boxText)
        }
        val pager: ViewPager = view.findViewById(AppResources.ViewIds.addPager)
        // The pages are nested inside this dialog fragment, so they are managed by
        // childFragmentManager rather than the activity's manager.
        pager.adapter = AddPagerAdapter(box, linkHint, childFragmentManager, tabTitles, isNewBoxFirst)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
