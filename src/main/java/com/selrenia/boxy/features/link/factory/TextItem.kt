/*
 * Shows one Link as a list item whose layout and view type come from the same layout resource,
 * whose identifier is the link id and whose sort key is the link's added time in epoch seconds.
 * bindView passes the link to the holder after the base binding runs. showPopupMenu opens a
 * dropdown, announces SHOW to the notifier, and maps the tapped menu position to a link action
 * pushed into the given subject.
 */
package com.selrenia.boxy.features.link.factory

import android.support.v7.widget.ListPopupWindow
import android.view.View
import android.widget.AdapterView
import io.reactivex.subjects.PublishSubject
import com.selrenia.boxy.R
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.common.ui.DropdownPopupWindow
import com.selrenia.boxy.common.ui.VisibilityNotifier
import com.selrenia.boxy.features.LinkAction
import com.selrenia.boxy.features.LinkItemEvent
import com.selrenia.boxy.model.Link
import com.mikepenz.fastadapter.items.AbstractItem
import timber.log.Timber

class TextItem(
    val link: Link
) : AbstractItem<TextItem, TextViewHolder>(), Identifiable {

  companion object {
    val layoutRes = R.layout.item_text
  }

  override fun getViewHolder(v: View): TextViewHolder = TextViewHolder(v)

  override fun getLayoutRes(): Int = Companion.layoutRes
  /**
   * The view type reuses the layout id, so every item with this layout shares one view type.
   */
  override fun getType(): Int = Companion.layoutRes

  /**
   * Identity comes from the link id, so the same link keeps one identifier across rebinds.
   */
  override fun getIdentifier(): Long = link.id

  override fun bindView(holder: TextViewHolder, payloads: List<Any>) {
    super.bindView(holder, payloads)
    holder.bind(link)
  }

  /**
   * Second precision: two links added within the same second get equal sort keys.
   */
  override val sortKey: Long get() = link.addedTime.toEpochSecond()

  fun showPopupMenu(
      view: View,
      linkItemEventSubject: PublishSubject<LinkItemEvent>,
      popupMenuObserver: VisibilityNotifier
  ) {
    val popup = DropdownPopupWindow(view, R.array.text_item_menu, R.array.item_menu_text_icons_array, popupMenuObserver)
    popup.setOnItemClickListener(ItemClickHandler(createMenuClickAction(popup, linkItemEventSubject)))
    // Observers hear SHOW before the popup is actually displayed.
    popupMenuObserver.subject.onNext(VisibilityNotifier.Visibility.SHOW)
    popup.show()
  }

  private fun createMenuClickAction(popup: ListPopupWindow, subject: PublishSubject<LinkItemEvent>):
      (AdapterView<*>, View, Int, Long) -> Unit {
    // The lambda captures this item's link and the popup, so each popup emits events only for the
    // link it was opened from.
    return { _, view, i, l ->
      when (i) {
        // Positions 0 to 4 map to OPEN, EDIT, MOVE, SEND and DELETE; any other position emits
        // nothing, yet the click is still logged and the popup dismissed.
        0 -> subject.onNext(LinkItemEvent(link, LinkAction.OPEN))
        1 -> subject.onNext(LinkItemEvent(link, LinkAction.EDIT))
        2 -> subject.onNext(LinkItemEvent(link, LinkAction.MOVE))
        3 -> subject.onNext(LinkItemEvent(link, LinkAction.SEND))
        4 -> subject.onNext(LinkItemEvent(link, LinkAction.DELETE))
      }
      Timber.v("onClick form view holder $i $view")
      // Dismisses after every click, whether or not an event was emitted.
      popup.dismiss()
    }
  }

}
