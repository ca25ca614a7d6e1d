/*
 * Keeps links sorted newest first by sort key, wraps each Link as a link or text row, and manages
 * a placeholder row and one ad. Each addLink first runs updateAds: it drops a lone placeholder,
 * then inserts the ad at position 3 or pulls it back there. Removing the last row restores the
 * placeholder.
 */
package com.selrenia.boxy.features.link.factory

import com.bumptech.glide.RequestManager
import com.selrenia.boxy.features.BoxEmptyItem
import com.selrenia.boxy.features.link.LinkPresenter
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.Syncable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import timber.log.Timber

class LinkAdapter(
    clickManager: LinkClickManager,
    private val prefs: PreferenceStore,
    private val glideManager: RequestManager,
    private val remoteConfig: Syncable
) : FastItemAdapter<IItem<*, *>>() {

    /**
     * Read once, so ads appear only if remote config was already synced when the adapter was
     * created.
     */
    private val adsEnabled = remoteConfig.isSynced()
    private val openCounter = prefs.get("open_counter", 0)
    /**
     * Never cleared in this class, so at most one ad is inserted per adapter.
     */
    private var adInserted = false

    init {
        withEventHook(clickManager)
        setHasStableIds(true)
    }

    /**
     * Add a new item to underlying items list.
     *
     * @return true if item was added at the beginning on the list, false otherwise
     */
    fun addLink(link: Link): Boolean {
        updateAds()
        val listItem = toListItem(link)
        return if (isNewerThanFirst(listItem as Identifiable)) {
            add(0, listItem)
            true
        } else {
            val insertPosition = findInsertPosition(listItem)
            add(insertPosition, listItem)
            false
        }
    }

    private fun isNewerThanFirst(item: Identifiable): Boolean {
        val first = getIdentifiable(0)
        // An empty list gives Long.MAX_VALUE, which no key exceeds, so the search places the item.
        // A key equal to the first row's also goes through the search.
        return (first?.sortKey ?: Long.MAX_VALUE) < item.sortKey
    }

    fun getIdentifiable(position: Int): Identifiable? {
        return getItem(position) as Identifiable?
    }

    /**
     * Sort key of the item at the ad anchor position (skipping the ad itself), or null if there is none.
     */
    val adAnchorId: Long?
        get() {
            // Without an ad the anchor is one row higher, so position p reads row p-1.
            val anchorPos = LinkPresenter.adAnchorPosition - if (adInserted) 0 else 1
            var anchor = getIdentifiable(anchorPos) ?: return null
            if (anchor is AdItem) {
                anchor = getIdentifiable(anchorPos + 1) ?: return null
            }
            return when {
                anchor is SpacerItem -> null
                else -> anchor.sortKey
            }
        }

    private fun toListItem(link: Link): IItem<*, *> {
        return if (link.type == LinkType.URL) {
            LinkItem(link, glideManager)
        } else {
            TextItem(link)
        }
    }

    /**
     * Positive when second is newer. Keys 100 and 150 give 50.
     */
    fun idDifference(first: Identifiable, second: Identifiable): Long = second.sortKey - first.sortKey

    /**
     * Finds the position for [newItem] by binary search, assuming the items are sorted by descending sort key.
     */
    fun findInsertPosition(newItem: Identifiable): Int {
        var start = 0
        var end = itemCount

        while (start < end) {
            val mid = (start + end) / 2
            val midItem = getIdentifiable(mid)!!
            // Rows with a key at least the new one stay above it, so ties go after them. In [300,
            // 200, 100], a key of 200 returns 2.
            if (idDifference(midItem, newItem) <= 0)
                start = mid + 1
            else
                end = mid
        }
        return start
    }

    private fun updateAds() {
        ensurePlaceholder()
        if(shouldInsertAd()) {
            insertAd()
        } else if (shouldReplaceAd()) {
            moveAd()
        }
    }

    /**
     * More than two rows are needed so that row 2 exists as the anchor.
     */
    private fun shouldInsertAd() = !adInserted && adsEnabled && itemCount > 2 && openCounter > 3

    fun insertAd() {
        val anchor = getIdentifiable(2) ?: return
        val anchorId = anchor.sortKey
        adInserted = true
        // One below the anchor's key sorts the ad right after row 2. An anchor of 500 gives the ad
        // 499.
        add(3, AdItem(anchorId - 1))
    }

    /**
     * getPosition returns -1 when the ad is absent, which fails this test.
     */
    private fun shouldReplaceAd() = adInserted && getPosition(AdItem.adIdentifier) > 6

    private fun moveAd() {
        val anchor = getIdentifiable(2) ?: return
        val anchorId = anchor.sortKey
        val adItemPos = getPosition(AdItem.adIdentifier)
        val adItem = getItem(adItemPos)
        if (adItem is AdItem) {
            adItem.sortKey = anchorId - 1
            move(adItemPos, 3)
        }

    }

    /**
     * Updates an item already present on the list.
     */
    fun updateItem(item: Link) {
        val listItem = toListItem(item)
        // The fresh item replaces the old one at its position and is not re-sorted.
        val itemPos = getPosition(listItem.identifier)
        if (itemPos != -1) {
            set(itemPos, listItem)
        } else {
            Timber.w("updateItem - cannot find item with id = ${listItem.identifier}")
        }
    }


    /**
     * Removes an item with the given id.
     */
    fun removeItem(identifier: Long) {
        val itemPos = getPosition(identifier)
        if (itemPos != -1) {
            remove(itemPos)
            addPlaceholderIfEmpty()
        } else {
            Timber.w("removeItem - cannot find item with id = $identifier")
        }
    }

    private fun addPlaceholderIfEmpty() {
        if (itemCount == 0) {
            add(BoxEmptyItem())
        }
    }

    private fun ensurePlaceholder() {
        // The lone row is removed only if it has the placeholder's layout, so a single link stays.
        if (itemCount == 1) {
            removeItemIfMatches(BoxEmptyItem.layoutRes, 0)
        }

    }

    /**
     * Removes item at the given position, given that the item type matches the expected one.
     */
    private fun removeItemIfMatches(expectedType: Int, position: Int): Boolean {
        val item = getItem(position)
        if (item != null && expectedType == item.getLayoutRes()) {
            remove(position)
            return true
        }
        return false
    }
}
