package com.selrenia.boxy.features.share.adapter

import com.selrenia.boxy.model.User
import com.mikepenz.a.b.a.a_2
import com.mikepenz.a.k

class ShareWithAdapter(clickManager: ShareClickManager) : a_2<k<*, *>>() {

    init {
        a(clickManager)
    }

    fun setUsers(users: List<User>) {
        // An empty list leaves this adapter unchanged, since c is then never called.
        if (users.isNotEmpty()) {
            c(users.map { createItem(it) })
        }
    }

    private fun createItem(user: User): k<*, *> = ShareWithItem(user)

}
