package com.selrenia.boxy.data

import android.content.Context
import com.selrenia.boxy.model.Link
import java.io.File

/**
 * One file per link, named by the link's uid directly under filesDir.
 */
fun Context.linkFile(link: Link) = File("${filesDir.path}/${link.uid}")

/**
 * Named by String.hashCode, stable across runs, possibly negative or shared by two URLs.
 */
fun Context.urlFile(url: String) = File("${filesDir.path}/${url.hashCode()}")

fun File.deleteIfExists() {
    if (exists()) delete()
}
