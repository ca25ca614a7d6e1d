package com.selrenia.boxy.common

import android.util.Patterns

/**
 * Tells links from plain text. A url is a web address with or without its scheme; a valid link
 * starts with http:// or https://.
 */
class LinkTextParser {

    /**
     * The first web address found in the text, or null when it holds none.
     */
    fun extractLink(text: String): String? {
        val matcher = Patterns.WEB_URL.matcher(text)
        return if (matcher.find()) matcher.group() else null
    }

    fun isUrl(text: String): Boolean = Patterns.WEB_URL.matcher(text.trim()).matches()

    fun isValidLink(text: String): Boolean = isUrl(text) && hasScheme(text.trim())

    /**
     * Plain text is valid; a web address only with its scheme.
     */
    fun isValidUrl(text: String): Boolean = text.isNotBlank() && (!isUrl(text) || isValidLink(text))

    /**
     * Adds http:// to a web address that has no scheme.
     */
    fun normalizeUrl(text: String): String {
        val url = text.trim()
        return if (hasScheme(url)) url else "http://$url"
    }

    /**
     * True for an address that leads straight to an image rather than to a page.
     */
    fun isPlainText(url: String): Boolean =
            imageExtensions.any { url.substringBefore('?').endsWith(it, ignoreCase = true) }

    /**
     * The file name at the end of the address, or the address itself when its path is empty.
     */
    fun titleFor(url: String): String =
            url.substringBefore('?').trimEnd('/').substringAfterLast('/').takeIf { it.isNotEmpty() } ?: url

    private fun hasScheme(url: String) =
            url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

    private val imageExtensions = listOf(".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp")
}
