/*
 * Holds shared box constants: a top-level span value and a maximum image size.
 */
package com.selrenia.boxy.common

val defaultSpan = 9
object BoxLimits {
val maxImageSize = 250
}
