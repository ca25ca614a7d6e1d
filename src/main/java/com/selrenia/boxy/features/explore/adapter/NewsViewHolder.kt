/*
 * Looks up the views of the item_news layout once when a holder is created and keeps them, plus a
 * colour array, for NewsItem to bind.
 */
package com.selrenia.boxy.features.explore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.selrenia.boxy.R
import kotlinx.android.synthetic.main.item_news.view.*

class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val title: TextView = view.newsItemTitle
    val domain: TextView = view.newsItemDomain
    val moreButton: ImageButton = view.newsItemMoreBtn
    val addButton: ImageButton = view.addNewsToBox
    val image: ImageView = view.newsItemImage
    val categoryView: TextView = view.newsItemCategory

    // Read from resources for each new holder; NewsItem indexes it by category index to colour the
    // category label.
    val colors: IntArray = view.context.resources.getIntArray(R.array.colors)
}
