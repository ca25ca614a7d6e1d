/*
 * Serializable news item carrying URL, title, image, time and category, where equality and hashing
 * depend only on uid.
 */
package com.selrenia.boxy.model

import org.threeten.bp.LocalDateTime
import java.io.Serializable

class News(
    val url: String,
    val domain: String,
    val title: String,
    val imgUrl: String,
    val addedTime: LocalDateTime,
    val category: Int,
    val uid: String
): Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as News
        // Items that share a uid are equal even when their other fields differ.
        return uid == other.uid
    }

    override fun hashCode(): Int {
        return uid.hashCode()
    }

    override fun toString() = "News(url=$url, domain=$domain, title=$title, imgUrl=$imgUrl, addedTime=$addedTime, category=$category, uid=$uid)"
}
