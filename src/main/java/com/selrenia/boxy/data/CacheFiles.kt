/*
 * Builds cache file paths in the app's files directory from a link's uid or a URL's hash code.
 */
package com.selrenia.boxy.data

import android.content.Context
import com.selrenia.boxy.model.Link
import java.io.File

fun cacheFile(context: Context, link: Link) = File("${context.filesDir.path}/${link.uid}")

fun cacheFile(context: Context, url: String) = File("${context.filesDir.path}/${url.hashCode()}")

fun deleteFile(file: File) {
    if (file.exists()) file.delete()
}
