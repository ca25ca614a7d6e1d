/*
 * Builds a modal list popup of menu entries from two resource ids, anchors it to a view and sizes
 * it to its widest row. It reports opening and closing through an optional VisibilityNotifier. The
 * init block configures the window once, and then show and dismiss push SHOW and HIDE onto the
 * notifier's subject.
 */
package com.selrenia.boxy.common.ui

import android.support.v4.content.ContextCompat
import android.support.v7.widget.ListPopupWindow
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ListAdapter

class DropdownPopupWindow(
    private val anchorView: View,
    labelsResId: Int,
    iconArrayResId: Int,
    val listener: VisibilityNotifier? = null
) : ListPopupWindow(anchorView.context) {

    init {
        val menuAdapter = MenuAdapter(anchorView.context, labelsResId, iconArrayResId)

        // The width is fixed from measured content, so the popup is exactly as wide as its widest
        // row.
        setWidth(measureContentWidth(menuAdapter))
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundDrawable(ContextCompat.getDrawable(anchorView.context, android.R.color.transparent))
        setModal(true)
        setAnchorView(anchorView)
        setAdapter(menuAdapter)

        // This listener also reports dismissals that do not pass through the dismiss override,
        // such as a touch outside the modal popup.
        setOnDismissListener {
            listener?.subject?.onNext(VisibilityNotifier.Visibility.HIDE)
        }
    }

    override fun show() {
        super.show()
        // The selector is set after super.show because the list view only exists once the popup is
        // showing.
        listView?.selector = ContextCompat.getDrawable(anchorView.context, android.R.color.transparent)
        listener?.subject?.onNext(VisibilityNotifier.Visibility.SHOW)
    }

    override fun dismiss() {
        super.dismiss()
        listener?.subject?.onNext(VisibilityNotifier.Visibility.HIDE)
    }

    /**
     * Measures each row with no size limit and returns the largest width, and an empty adapter
     * gives 0. One row view is reused as convertView while consecutive items share a view type. It
     * is reset to null when the type changes, so getView never gets a view of another type.
     */
    private fun measureContentWidth(listAdapter: ListAdapter): Int {
        val mMeasureParent: ViewGroup = FrameLayout(anchorView.context)
        var maxWidth = 0
        var itemView: View? = null
        var itemType = 0

        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val count = listAdapter.count
        for (i in 0..count - 1) {
            val positionType = listAdapter.getItemViewType(i)
            if (positionType != itemType) {
                itemType = positionType
                itemView = null
            }

            itemView = listAdapter.getView(i, itemView, mMeasureParent)
            itemView!!.measure(widthMeasureSpec, heightMeasureSpec)

            val itemWidth = itemView.measuredWidth

            if (itemWidth > maxWidth) {
                maxWidth = itemWidth
            }
        }

        return maxWidth
    }
}
