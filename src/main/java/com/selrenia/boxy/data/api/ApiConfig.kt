/*
 * Holds a readable base URL that only this object can reassign.
 */
package com.selrenia.boxy.data.api

object ApiConfig {

    var currentUrl = "https://google.com"
        private set

    private val FIREBASE_URL = "https://project-id.example/"

}
