/*
 * Wraps a FastAdapter around one ItemAdapter that holds one BoxItem per Box, keyed by box id, and
 * registers the click manager as its event hook so row clicks reach it.
 */
package com.selrenia.boxy.features.box.factory

import com.selrenia.boxy.model.Box
import com.mikepenz.fastadapter.IItem
import timber.log.Timber

class BoxAdapter(clickManager: BoxItemClickManager) {
    val itemAdapter = com.mikepenz.fastadapter.adapters.ItemAdapter.items<IItem<*, *>>()
    val fastAdapter: com.mikepenz.fastadapter.FastAdapter<IItem<*, *>> = com.mikepenz.fastadapter.FastAdapter.with(itemAdapter)

    init {
        fastAdapter.withEventHook(clickManager as com.mikepenz.fastadapter.listeners.EventHook<IItem<*, *>>)
    }

    fun addItem(item: Box): Int {
        val newItem = createItem(item)
        // Example: with three items and an id not yet present, position is -1, so the item is
        // appended at index 3 and 3 is returned; an id already present is replaced in place at its
        // current index.
        var position = itemAdapter.getAdapterPosition(newItem.getIdentifier())
        if(position == -1) {
            itemAdapter.add(itemAdapter.getAdapterItemCount(), *arrayOf(newItem))
            position = itemAdapter.getAdapterItemCount() - 1
        }
        else itemAdapter.set(position, newItem)
        return position
    }

    fun removeItem(id: Long) {
        val index = itemAdapter.getAdapterPosition(id)
        if (index != -1) itemAdapter.remove(index)
        else Timber.w("removeItem - cannot find item with id = $id")
    }

    private fun createItem(item: Box): IItem<*, *> = BoxItem(item)
}
