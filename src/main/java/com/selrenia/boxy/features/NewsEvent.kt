/*
 * Pairs a news entry with the NewsAction requested for it.
 */
package com.selrenia.boxy.features

import com.selrenia.boxy.model.News

data class NewsEvent(
    val news: News,
    val event: NewsAction)
