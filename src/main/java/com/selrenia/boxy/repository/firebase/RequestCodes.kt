/*
 * Holds the request code passed when the sign-in activity is launched.
 */
package com.selrenia.boxy.repository.firebase

object RequestCodes {
    val requestCode = 3001
}
