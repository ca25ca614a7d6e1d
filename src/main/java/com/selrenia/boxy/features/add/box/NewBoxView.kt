package com.selrenia.boxy.features.add.box

import com.selrenia.boxy.common.presenter.RetryableProgressView
import com.jakewharton.rxbinding2.InitialValueObservable
import io.reactivex.Observable

/**
 * The new-box screen as the presenter sees it: click and text streams come in, and a success toast
 * plus the retry and progress calls go out.
 */
interface NewBoxView : RetryableProgressView {
    fun addClicks() : Observable<Any>
    fun cancelClicks(): Observable<Any>
    fun showBoxAdded()
    fun nameChanges(): InitialValueObservable<CharSequence>
}
