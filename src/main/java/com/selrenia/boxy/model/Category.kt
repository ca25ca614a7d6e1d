/*
 * Category, given by index and name, that the filter library can show as a filter chip.
 */
package com.selrenia.boxy.model

class Category(val index: Int, val name: String): com.yalantis.filter.model.FilterModel {

    /**
     * The library takes this as the chip label.
     */
    override fun getText() = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Category) return false

        // Both index and name must match, and hashCode mixes the same two fields.
        if (index != other.index) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString() = "Category(index=$index, name=$name)"
}
