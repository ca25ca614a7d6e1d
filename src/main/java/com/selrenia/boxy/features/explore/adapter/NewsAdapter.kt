/*
 * Turns lists of News into list rows for a FastAdapter list and adds them at the end or at the
 * start. Each row gets the category whose index matches its news, found in a list read once when
 * the adapter is built. The click hook passed in is registered at construction, so every row's
 * clicks go to it from the start.
 */
package com.selrenia.boxy.features.explore.adapter

import com.bumptech.glide.RequestManager
import com.selrenia.boxy.features.explore.CategoryRepository
import com.selrenia.boxy.model.Category
import com.selrenia.boxy.model.News
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter

class NewsAdapter(
        private val glideRequestManager: RequestManager,
        clickManager: NewsItemClickListener,
        categoryProvider: CategoryRepository
) : FastItemAdapter<IItem<*, *>>() {
    /**
     * Read once at construction and searched on every createItem call, so categories the
     * repository returns later are not picked up by this adapter.
     */
    private val categories: List<Category> = categoryProvider.getCategories()

    init {
        this.withEventHook(clickManager)
    }

    fun addNews(items: List<News>) {
        if ( items.isNotEmpty()){
            // Inserting at itemCount appends: with 10 rows already shown, the new items take
            // positions 10 onward. Empty lists are skipped in both add methods.
            add(itemCount, items.toAdapterItems())
        }
    }

    fun prependNews(items: List<News>) {
        if ( items.isNotEmpty()){
            add(0, items.toAdapterItems())
        }
    }

    private fun List<News>.toAdapterItems() = map { createItem(it) }

    private fun createItem(news: News): IItem<*, *> {
        // Takes the first category whose index equals the news category, or null when none
        // matches; NewsItem then hides the label.
        val category = categories.firstOrNull { it.index == news.category }
        return NewsItem(news, category, glideRequestManager)
    }

}
