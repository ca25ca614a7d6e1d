/*
 * Loading view that can also be told to load its content.
 */
package com.selrenia.boxy.common.presenter

interface ContentLoadingView : LoadingView {
    fun loadContent()
}
