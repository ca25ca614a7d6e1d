/*
 * View contract with a loading state that can be shown and hidden.
 */
package com.selrenia.boxy.common.presenter

interface LoadingView : HasView {
    fun showLoading()
    fun hideLoading()
}
