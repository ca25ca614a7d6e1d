package com.selrenia.boxy.features.share.adapter

import android.view.View
import com.selrenia.boxy.R
import com.selrenia.boxy.model.User
import com.mikepenz.a.c.a_2

class ShareContactItem(val user: User) : a_2<ShareContactItem, ShareContactViewHolder>() {

    override fun d(): Int = layoutRes

    override fun a(v: View): ShareContactViewHolder = ShareContactViewHolder(v)

    /**
     * The id is the uid's hash, so users whose uids hash alike get the same id.
     */
    override fun a(): Long = user.uid.hashCode().toLong()

    override fun a(holder: ShareContactViewHolder, payloads: MutableList<Any>) {
        super.a(holder, payloads)
        holder.bind(user)
    }

    override fun c(): Int = layoutRes

    companion object {
        private var layoutRes = R.layout.item_share_contact
    }
}
