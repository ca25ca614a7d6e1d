/*
 * Link kinds, each stored as an integer code.
 */
package com.selrenia.boxy.model

enum class LinkType(val value: Int){

    URL(0),
    TEXT(1);

    companion object factory {
        /**
         * Any code except 1, including unknown ones, decodes to URL.
         */
        fun fromValue(value: Int) = when (value) {
            1 -> TEXT
            else -> URL
        }
    }
}
