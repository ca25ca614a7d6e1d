/*
 * Reads the category list from a string-array resource, building each Category from its array
 * index and name. It stores the user's chosen category positions in preferences under the
 * "selected_categories" key.
 */
package com.selrenia.boxy.features.explore

import android.content.Context
import com.selrenia.boxy.R
import com.selrenia.boxy.model.Category
import com.selrenia.boxy.repository.PreferenceStore

class CategoryRepository(private val context: Context,
                         private val prefs: PreferenceStore) {

    fun getCategories(): List<Category> {
        val categoryArray = context.resources.getStringArray(R.array.categories)
        return categoryArray.mapIndexed { i, categoryName -> Category(i, categoryName) }
    }

    /**
     * Falls back to an empty array when nothing has been saved yet, which the fragment shows as no
     * category selected.
     */
    fun getSelectedCategories(): IntArray = prefs.get("selected_categories", intArrayOf())

    fun setSelectedCategories(selection: IntArray) {
        prefs.put("selected_categories", selection)
    }

}
