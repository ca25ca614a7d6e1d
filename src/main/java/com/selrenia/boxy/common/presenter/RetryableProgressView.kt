/*
 * Progress view that can also be asked to retry.
 */
package com.selrenia.boxy.common.presenter

interface RetryableProgressView : ProgressView {
    fun retry()
}
