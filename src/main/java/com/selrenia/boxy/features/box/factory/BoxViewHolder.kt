/*
 * Holds the views of one box row and fills them from a Box, using the row's selected state to pick
 * a bold or normal title and to decide whether the new badge may replace the lock or public icon.
 */
package com.selrenia.boxy.features.box.factory

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.model.Box

class BoxViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val titleView: TextView = view.findViewById(AppResources.ViewIds.boxItemTitle)
    /**
     * Public so the click manager can add this button to the views it listens on.
     */
    val moreButton: ImageButton = view.findViewById(AppResources.ViewIds.boxItemMoreBtn)
    private var symbolView: ImageView = view.findViewById(AppResources.ViewIds.boxSymbolTV)

    fun bindBox(box: Box) {
        if (itemView != null) {
            titleView.text = box.name
            titleView.typeface =
                    if (itemView.isSelected) Typeface.defaultFromStyle(Typeface.BOLD)
                    else Typeface.defaultFromStyle(Typeface.NORMAL)
            // A size below 2 shows the lock icon and 2 or more shows the public icon. In both
            // cases an unselected box with unseen updates shows the new badge instead.
            if (box.size < 2)
                symbolView.setImageResource(if(box.shouldShowNewBadge()) R.drawable.ic_new_18dp else R.drawable.ic_lock_outline_gray_18dp)
            else symbolView.setImageResource(if(box.shouldShowNewBadge()) R.drawable.ic_new_18dp else R.drawable.ic_public_gray_18)
        }
    }

    /**
     * Reads itemView.isSelected at call time, and badge and typeface are set only in bindBox, so a
     * row shows a changed selection only after it is bound again.
     */
    private fun Box.shouldShowNewBadge() = isUnseenUpdated && !itemView.isSelected
}
