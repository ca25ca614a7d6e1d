package com.selrenia.boxy.repository

/**
 * Covariant T lets an Updates<Box> be passed where Updates<Any> is expected.
 */
data class Update<out T> constructor(val action: Action, val item: T) {
    enum class Action {
        ADD, UPDATE, DELETE
    }

}
