/*
 * Box list item whose layout and view type both come from the item_box_empty_list resource.
 */
package com.selrenia.boxy.features

import com.selrenia.boxy.R

class BoxEmptyItem : BoxItem() {

    override fun getLayoutType(): Int = Companion.layoutRes

    companion object {
        var layoutRes: Int = R.layout.item_box_empty_list
            private set
    }
}
