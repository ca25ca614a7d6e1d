/*
 * Wraps a pending contact request for the list and binds its User to a ContactRequestViewHolder,
 * which also carries accept and decline buttons.
 */
package com.selrenia.boxy.features.contact.adapter

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.View
import com.selrenia.boxy.R
import com.selrenia.boxy.model.User
import com.mikepenz.fastadapter.items.AbstractItem

class ContactRequestItem(val user: User) : AbstractItem<ContactRequestItem, RecyclerView.ViewHolder>() {

  override fun getViewHolder(v: View): RecyclerView.ViewHolder = createViewHolder(v)

  /**
   * The generic holder is cast because getViewHolder only creates ContactRequestViewHolder for
   * this item.
   */
  override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
    bindViewHolder(holder as ContactRequestViewHolder, payloads)
  }

  override fun getType() = companionLayoutRes

  override fun getLayoutRes() = companionLayoutRes

  /**
   * The shifted hash keeps a request distinct from a plain contact with the same uid. For example,
   * a uid hash of 5 gives 156 here but 5 in ContactItem.
   */
  override fun getIdentifier() = 31L * user.uid.hashCode() + 1

  fun bindViewHolder(holder: ContactRequestViewHolder, payloads: MutableList<Any>) {
    super.bindView(holder, payloads)
    holder.bind(user)
  }

  fun createViewHolder(v: View): ContactRequestViewHolder = ContactRequestViewHolder(v)

  companion object {

    @LayoutRes
    fun getLayoutRes() = companionLayoutRes

    private var companionLayoutRes = R.layout.item_contact_request
  }
}
