/*
 * Turns taps on a request row's accept and decline buttons into ContactItemEvent values pushed to
 * the shared subject. Only request view holders bind both buttons, and other rows fall back to the
 * base hook's binding.
 */
package com.selrenia.boxy.features.contact.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import com.selrenia.boxy.R
import com.selrenia.boxy.features.ContactItemEvent
import com.selrenia.boxy.features.InvitationAction
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import io.reactivex.subjects.Subject

class ContactClickHook(private val itemEventSubject: Subject<ContactItemEvent>) : ClickEventHook<IItem<*, *>>() {

  override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
    return if (viewHolder is ContactRequestViewHolder) {
      listOf(viewHolder.acceptButton, viewHolder.declineButton)
    } else {
      super.onBindMany(viewHolder)
    }
  }

  /**
   * Either button id casts the item to ContactRequestItem, relying on only request rows exposing
   * those buttons. Taps on any other view id are ignored.
   */
  override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<IItem<*, *>>?, item: IItem<*, *>?) {
    when (v.id) {
      R.id.acceptBtn -> {
        itemEventSubject.onNext(ContactItemEvent((item as ContactRequestItem).user, InvitationAction.ACCEPT_INVITATION))
      }
      R.id.declineBtn -> {
        itemEventSubject.onNext(ContactItemEvent((item as ContactRequestItem).user, InvitationAction.DECLINE_INVITATION))
      }
    }
  }
}
