/*
 * Wraps one accepted contact for the list and binds its User to a ContactViewHolder. Its
 * identifier is the uid hash, which ContactAdapter.removeItem recomputes, and the layout resource
 * doubles as the view type so plain and request rows get separate holders.
 */
package com.selrenia.boxy.features.contact.adapter

import android.support.annotation.LayoutRes
import android.view.View
import com.selrenia.boxy.R
import com.selrenia.boxy.model.User
import com.mikepenz.fastadapter.items.AbstractItem

class ContactItem(private val user: User) : AbstractItem<ContactItem, ContactViewHolder>() {

  override fun getLayoutRes() = companionLayoutRes

  override fun getViewHolder(v: View): ContactViewHolder = ContactViewHolder(v)

  override fun getType() = companionLayoutRes

  override fun getIdentifier() = user.uid.hashCode().toLong()

  override fun bindView(holder: ContactViewHolder, payloads: MutableList<Any>) {
    super.bindView(holder, payloads)
    holder.bind(user)
  }

  companion object {

    @LayoutRes
    fun getLayoutRes() = companionLayoutRes

    private var companionLayoutRes = R.layout.item_contact
  }
}
