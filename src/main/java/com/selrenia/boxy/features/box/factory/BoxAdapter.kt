package com.selrenia.boxy.features.box.factory

import com.selrenia.boxy.model.Box
import com.mikepenz.a.k
import e.a.a_2

class BoxAdapter(clickManager: BoxItemClickManager) {
    val itemAdapter = com.mikepenz.a.a.a_2.d<k<*, *>>()
    val fastAdapter: com.mikepenz.a.b_2<k<*, *>> = com.mikepenz.a.b_2.a(itemAdapter)

    init {
        fastAdapter.a(clickManager as com.mikepenz.a.d.c_2<k<*, *>>)
    }

    fun addItem(item: Box): Int {
        val newItem = createItem(item)
        // Items are matched by box id. -1 means no item has this id, so the new item is added.
        // Otherwise the item at the found position is replaced.
        var position = itemAdapter.a(newItem.a())
        if(position == -1) {
            itemAdapter.a(itemAdapter.c(), *arrayOf(newItem))
            position = itemAdapter.c() - 1
        }
        else itemAdapter.a(position, newItem)
        return position
    }

    /**
     * An unknown id changes nothing and only logs a message.
     */
    fun removeItem(id: Long) {
        val index = itemAdapter.a(id)
        if (index != -1) itemAdapter.c(index)
        else a_2.d("removeItem - cannot find item with id = $id")
    }

    private fun createItem(item: Box): k<*, *> = BoxItem(item)
}
