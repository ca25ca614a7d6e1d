/*
 * Describes one share-with row, which is inflated from item_share_with and filled from its User
 * through ShareWithViewHolder.
 */
package com.selrenia.boxy.features.share.adapter

import android.view.View
import com.selrenia.boxy.R
import com.selrenia.boxy.model.User
import com.mikepenz.fastadapter.items.AbstractItem

class ShareWithItem(val user: User) : AbstractItem<ShareWithItem, ShareWithViewHolder>() {

    /**
     * The layout resource doubles as the view type, which keeps these rows apart from contact
     * rows.
     */
    override fun getType(): Int = Companion.layoutRes

    override fun getViewHolder(v: View): ShareWithViewHolder = ShareWithViewHolder(v)

    /**
     * The id is the uid's hash widened to Long, so a user keeps one id across list refreshes.
     */
    override fun getIdentifier(): Long = user.uid.hashCode().toLong()

    override fun bindView(holder: ShareWithViewHolder, payloads: MutableList<Any>) {
        super.bindView(holder, payloads)
        // The library's base binding runs before the user is shown.
        holder.bind(user)
    }

    override fun getLayoutRes(): Int = Companion.layoutRes

    companion object {
        private var layoutRes = R.layout.item_share_with
    }
}
