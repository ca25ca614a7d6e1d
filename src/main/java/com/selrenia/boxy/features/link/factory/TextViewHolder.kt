/*
 * Binds a Link's title to a recycled card that shows either a short title view or a separate
 * full-title view. Each bind returns the holder to the short title and hides the expand button. On
 * the next animation frame it checks whether the title was truncated, and only then shows the
 * button. Taps on the button or the card then swap the two views through the rotation toggler.
 */
package com.selrenia.boxy.features.link.factory

import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.selrenia.boxy.AppResources.ViewIds
import com.selrenia.boxy.common.ui.RotationToggler
import com.selrenia.boxy.model.Link
import com.selrenia.ui.extensions.setVisible

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
  val titleView = view.findViewById<TextView>(ViewIds.linkItemTitle)
  val expandedTitleView = view.findViewById<TextView>(ViewIds.linkItemTitleExpanded)
  val moreButton = view.findViewById<ImageButton>(ViewIds.linkItemMoreBtn)
  private val cardView = view.findViewById<CardView>(ViewIds.textCard)
  val expandButton = view.findViewById<ImageButton>(ViewIds.expandBtn)

  private val expandAnimator = RotationToggler(expandButton)

  var expanded = false

  fun bind(link: Link) {
    titleView.text = link.title
    expandedTitleView.text = link.title
    // Holders are recycled, so the flag, rotation and visibility left from the previous link must
    // be cleared here.
    expanded = false
    expandAnimator.reset()
    expandedTitleView.setVisible(false)
    expandButton.setVisible(false)
    titleView.setVisible(true)

    // setOnClickListener replaces the old listener, so rebinding never stacks handlers.
    expandButton.setOnClickListener {
      toggleExpansion()
    }
    cardView.setOnClickListener {
      toggleExpansion()
    }

    // Deferred so that the check runs after the view has been laid out.
    titleView.postOnAnimation {
      // The title is truncated when the laid-out text differs from the full title
      expanded = titleView.layout?.text?.toString() != link.title
      expandButton.setVisible(expanded)
    }

  }

  private fun showShortTitle() {
    titleView.setVisible(true)
    expandedTitleView.setVisible(false)
  }

  private fun showFullTitle() {
    titleView.setVisible(false)
    expandedTitleView.setVisible(true)
  }

  private fun toggleExpansion() {
    // Taps do nothing unless the title was found truncated.
    if (expanded) {
      expandAnimator.toggle({ showShortTitle() }, { showFullTitle() })
    }
  }
}
