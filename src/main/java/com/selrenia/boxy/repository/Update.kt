package com.selrenia.boxy.repository

/**
 * Covariant T lets an Update<Box> be passed where Update<Any> is expected.
 */
data class Update<out T> constructor(val action: Action, val item: T) {
    enum class Action {
        ADD, UPDATE, DELETE
    }

}
