/*
 * Backs the list of users a box is already shared with by wrapping each User in a ShareWithItem,
 * with clicks routed through the shared ShareClickManager.
 */
package com.selrenia.boxy.features.share.adapter

import com.selrenia.boxy.model.User
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.IItem

class ShareWithAdapter(clickManager: ShareClickManager) : FastItemAdapter<IItem<*, *>>() {

    init {
        // Registering the hook here turns taps on each row's delete button into REMOVE events.
        withEventHook(clickManager)
    }

    /**
     * set swaps in the whole new list at once rather than merging it with the old rows.
     */
    fun setUsers(users: List<User>) {
        // An empty list clears this adapter.
        if (users.isNotEmpty()) {
            set(users.map { createItem(it) })
        } else {
            clear()
        }
    }

    private fun createItem(user: User): IItem<*, *> = ShareWithItem(user)

}
