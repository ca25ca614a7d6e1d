/*
 * Copies a link with the push key as uid and the key's hashCode as both id and order.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.model.Link
import io.reactivex.functions.Function

class KeyedItemMapper(
        private val item: Link) : Function<String, Link> {
    override fun apply(t: String): Link {
        return item.copy(uid = t, id = t.hashCode().toLong(), order = t.hashCode().toLong())
    }
}
