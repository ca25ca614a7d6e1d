/*
 * Finds the link row's title, domain, more button and image once per holder, for binding and click
 * routing.
 */
package com.selrenia.boxy.features.link.factory

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.selrenia.boxy.R

class LinkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView = view.findViewById<TextView>(R.id.linkItemTitle)
    val domainView = view.findViewById<TextView>(R.id.linkItemDomain)
    val moreButton = view.findViewById<ImageButton>(R.id.linkItemMoreBtn)
    val imageView = view.findViewById<ImageView>(R.id.linkItemImage)
}
