/*
 * One click hook serves all rows. For a NewsViewHolder it listens on the row, the more button and
 * the add button, and it turns each click into a NewsEvent on a shared subject. The more button
 * hands the subject to the item's own menu, which publishes on it later.
 */
package com.selrenia.boxy.features.explore.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageButton
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.features.NewsAction
import com.selrenia.boxy.features.NewsEvent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

class NewsItemClickListener(
        private val itemEventSubject: PublishSubject<NewsEvent>
) : ClickEventHook<IItem<*, *>>() {

    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
        return when (viewHolder) {
            is NewsViewHolder -> listOf(viewHolder.itemView, viewHolder.moreButton, viewHolder.addButton)
            else -> super.onBindMany(viewHolder)
        }
    }

    override fun onClick(view: View?, position: Int, fastAdapter: FastAdapter<IItem<*, *>>?, item: IItem<*, *>?) {
        // The row view is not an ImageButton, so it takes the else branch and opens the news; an
        // ImageButton with any other id does nothing.
        if (view is ImageButton) {
            when (view.id) {
                R.id.addNewsToBox -> {
                    // These casts assume the clicked item is a NewsItem.
                    itemEventSubject.onNext(NewsEvent((item as NewsItem).news, NewsAction.ADD))
                }
                R.id.newsItemMoreBtn -> (item as NewsItem).showMenu(view, itemEventSubject)
            }
        } else {
            itemEventSubject.onNext(NewsEvent((item as NewsItem).news, NewsAction.OPEN))
        }
    }
}
