/*
 * Carries a parsed page preview; only imageUrl is never null.
 */
package com.selrenia.boxy.data.dto

class PreviewDto(
    val url: String?,
    val title: String?,
    val imageUrl: String
)
