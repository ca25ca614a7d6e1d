/*
 * Contract for a view that can show and hide progress.
 */
package com.selrenia.boxy.common.presenter

interface ProgressView {
    fun showProgress()
    fun hideProgress()
}
