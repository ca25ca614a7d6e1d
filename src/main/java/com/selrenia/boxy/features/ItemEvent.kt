/*
 * Pairs a link with the LinkAction requested for it.
 */
package com.selrenia.boxy.features

import com.selrenia.boxy.model.Link

data class LinkItemEvent(
    val link: Link,
    val event: LinkAction)
