/*
 * Adapts a lambda to AdapterView.OnItemClickListener, passing each item click's parent, view,
 * position and id through unchanged.
 */
package com.selrenia.boxy.features.link.factory

import android.view.View
import android.widget.AdapterView

internal class ItemClickHandler(private val clickAction: (AdapterView<*>, View, Int, Long) -> Unit)
  : AdapterView.OnItemClickListener {
  override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) = clickAction(parent, view, position, id)
}
