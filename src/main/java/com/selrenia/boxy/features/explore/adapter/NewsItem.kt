/*
 * Binds one News to a NewsViewHolder: title, domain, an optional coloured category label and a
 * Glide-loaded image. It also opens a dropdown menu for its news. Menu picks are published as
 * NewsEvent values to the subject that NewsItemClickListener passes in, so row taps and menu picks
 * reach the same stream. The view type is the layout id, so every NewsItem shares one pool of
 * recycled holders, and the identifier comes from the news uid.
 */
package com.selrenia.boxy.features.explore.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.ListPopupWindow
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.AdapterView
import io.reactivex.subjects.PublishSubject
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.RequestManager
import com.selrenia.boxy.R
import com.selrenia.boxy.common.ui.DropdownPopupWindow
import com.selrenia.boxy.features.NewsAction
import com.selrenia.boxy.features.NewsEvent
import com.selrenia.boxy.model.Category
import com.selrenia.boxy.model.News
import com.selrenia.ui.extensions.setVisible
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber

class NewsItem(
        var news: News,
        private val category: Category?,
        private var glideRequestManager: RequestManager
) : AbstractItem<NewsItem, NewsViewHolder>() {
    /**
     * Using the layout id as the type means items with the same layout reuse each other's holders.
     */
    override fun getType(): Int {
        return layoutRes
    }

    override fun getLayoutRes(): Int {
        return Companion.layoutRes
    }

    /**
     * Two news with the same uid get the same identifier.
     */
    override fun getIdentifier(): Long {
        return news.uid.hashCode().toLong()
    }

    override fun getViewHolder(v: View): NewsViewHolder {
        return NewsViewHolder(v)
    }

    /**
     * Called when [RecyclerView] will display [this] item at specified [holder].
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(holder: NewsViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        holder.itemView?.also {
            holder.title.text = news.title
            holder.domain.text = news.domain
            // The label is hidden when the category is null; the other branch shows it with text and
            // colour.
            if (category == null) {
                holder.categoryView.setVisible(false)
            } else {
                holder.categoryView.setVisible(true)
                holder.categoryView.text = "#${category.name}"
                // The colour is taken by position: category index 2 uses the third entry of the
                // holder's colour array, so an index must be below that array's length.
                holder.categoryView.setTextColor(holder.colors[category.index])
            }
            // The image is center-cropped to the view, and quality 80 applies when Glide encodes
            // the transformed bitmap.
            glideRequestManager.load(news.imgUrl)
                    .apply(RequestOptions.centerCropTransform())
                    .apply(RequestOptions.encodeQualityOf(80))
                    .into(holder.image)
        }
    }

    fun showMenu(view: View, newsEventSubject: PublishSubject<NewsEvent>) {
        // The popup is anchored to the tapped view, with entries and icons from the two array
        // resources.
        val popup = DropdownPopupWindow(
                view,
                R.array.news_menu,
                R.array.news_menu_text_icons_array
        )
        val handler = createMenuClickHandler(popup, newsEventSubject)
        popup.setOnItemClickListener(handler)
        popup.show()
    }

    private fun createMenuClickHandler(popup: ListPopupWindow, eventSubject: PublishSubject<NewsEvent>): (parent: AdapterView<*>, view: View, position: Int, id: Long) -> Unit {
        // Position 0 publishes OPEN_EXTERNALLY and 1 publishes SEND, so this order must match the
        // entries of R.array.news_menu. Any other position publishes nothing, but the popup is
        // still dismissed.
        return { _, view: View, position: Int, _: Long ->
            when (position) {
                0 -> eventSubject.onNext(NewsEvent(news, NewsAction.OPEN_EXTERNALLY))
                1 -> eventSubject.onNext(NewsEvent(news, NewsAction.SEND))
            }
            Timber.v("onClick form view holder $position $view")
            popup.dismiss()
        }
    }

    companion object {
        /**
         * This is a mutable companion value shared by all NewsItems, so changing it changes both
         * the layout and the view type of every item.
         */
        var layoutRes: Int = R.layout.item_news
    }
}
