/*
 * URL link row that sorts by added time in epoch seconds, uses the link id as its stable
 * identifier, and binds the title, domain and a cached preview image. Its more-button menu
 * forwards each choice as a LinkItemEvent on the subject that LinkClickManager passes in.
 */
package com.selrenia.boxy.features.link.factory

import android.support.v4.content.ContextCompat
import android.support.v7.widget.ListPopupWindow
import android.view.View
import android.widget.AdapterView
import io.reactivex.subjects.PublishSubject
import com.bumptech.glide.RequestManager
import com.selrenia.boxy.R
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.common.ui.DropdownPopupWindow
import com.selrenia.boxy.common.ui.VisibilityNotifier
import com.selrenia.boxy.data.cacheFile as getImageFile
import com.selrenia.boxy.features.LinkAction
import com.selrenia.boxy.features.LinkItemEvent
import com.selrenia.boxy.model.Link
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber

internal class LinkItem(
    val link: Link,
    private val glideManager: RequestManager

) : AbstractItem<LinkItem, LinkViewHolder>(), Identifiable {
    override val sortKey: Long
        get() = link.addedTime.toEpochSecond()

    override fun getIdentifier(): Long {
        return link.id
    }

    override fun getLayoutRes(): Int {
        return Companion.layoutRes
    }

    override fun getType(): Int {
        return Companion.layoutRes
    }

    override fun getViewHolder(v: View): LinkViewHolder {
        return createViewHolder(v)
    }

    override fun bindView(holder: LinkViewHolder, payloads: List<Any>) {
        bindLinkView(holder, payloads)
    }

    fun bindLinkView(holder: LinkViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)

        if (holder.itemView != null) {
            holder.titleView.text = link.title
            holder.domainView.text = link.domain


            val file = getImageFile(holder.itemView.context, link)
            // A recycled holder may still have a pending Glide load from another row. Clearing it
            // first keeps an old image from replacing the placeholder.
            if (file.exists()) {
                glideManager.load(file).into(holder.imageView)
            } else {
                glideManager.clear(holder.imageView)
                setPlaceholderImage(holder)
            }
        }

    }

    private fun setPlaceholderImage(holder: LinkViewHolder?) {
        holder?.imageView?.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_landscape_black_24dp))
    }

    fun createViewHolder(v: View): LinkViewHolder {
        return LinkViewHolder(v)
    }

    fun showPopupMenu(iconView: View, itemEventSubject: PublishSubject<LinkItemEvent>, popupMenuObserver: VisibilityNotifier) {
        val popup =
            DropdownPopupWindow(iconView, R.array.link_item_menu, R.array.item_menu_item_icons_array, popupMenuObserver)
        // The handler captures this popup so it can dismiss it after a choice.
        val handler = createMenuClickHandler(popup, itemEventSubject)
        popup.setOnItemClickListener(handler)
        popup.show()
    }

    private fun createMenuClickHandler(
        popup: ListPopupWindow,
        itemEventSubject: PublishSubject<LinkItemEvent>
    ): (AdapterView<*>, View, Int, Long) -> Unit {
        return { _, view, position, _ ->
            when (position) {
                0 -> {
                    itemEventSubject.onNext(LinkItemEvent(link, LinkAction.OPEN_EXTERNALLY))
                }
                1 -> {
                    itemEventSubject.onNext(LinkItemEvent(link, LinkAction.EDIT))
                }
                2 -> {
                    itemEventSubject.onNext(LinkItemEvent(link, LinkAction.MOVE))
                }
                3 -> {
                    itemEventSubject.onNext(LinkItemEvent(link, LinkAction.SEND))
                }
                4 -> {
                    itemEventSubject.onNext(LinkItemEvent(link, LinkAction.DELETE))
                }
            }
            Timber.v("onClick form view holder $position $view")
            // Runs after every choice, including positions with no branch.
            popup.dismiss()
        }
    }

    companion object {
        val layoutRes = R.layout.item_link

    }
}
