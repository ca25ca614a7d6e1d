/*
 * Holds contacts and contact requests in one list, wrapping each User as a plain or request item
 * according to the pending flag. Removal rebuilds the identifier that the item classes compute
 * from the uid, so the formulas here and in the items must match.
 */
package com.selrenia.boxy.features.contact.adapter

import com.selrenia.boxy.model.User
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import timber.log.Timber

class ContactAdapter(clickManager: ContactClickHook) : FastItemAdapter<IItem<*, *>>() {

  init {
    withEventHook(clickManager)
  }

  fun addItem(item: User, pending: Boolean) {
    val newItem = createItem(item, pending)
    val position = getPosition(newItem)
    // An item whose identifier is already listed is not added again, so duplicate adds are
    // ignored.
    if (position == -1) {
      val index = if (pending) {
        0
      } else {
        itemCount
      }
      add(index, newItem)
    }
  }

  fun removeItem(uid: String, pending: Boolean) {
    // request items use a different identifier than plain contacts with the same uid
    val id = if (pending) {
      31L * uid.hashCode() + 1
    } else {
      uid.hashCode().toLong()
    }
    val position = getPosition(id)
    if (position != -1) {
      remove(position)
    } else {
      Timber.d("removeItem - cannot find item with id = $id")
    }
  }

  private fun createItem(user: User, pending: Boolean): IItem<*, *> {
    return if (!pending) {
      ContactItem(user)
    } else {
      ContactRequestItem(user)
    }
  }
}
