/*
 * Pairs a box with the BoxAction requested for it.
 */
package com.selrenia.boxy.features

import com.selrenia.boxy.model.Box

data class BoxItemEvent(
    val box: Box,
    val event: BoxAction)
