/*
 * Defines what the add-link screen must provide: observable streams for add, cancel and paste
 * clicks and for name text changes, and display commands for the paste button, pasted text and
 * outcome messages, on top of the RetryableProgressView and BoxSetter contracts.
 */
package com.selrenia.boxy.features.add.link

import io.reactivex.Observable
import com.selrenia.boxy.common.presenter.RetryableProgressView
import com.selrenia.boxy.contract.BoxSetter

interface NewLinkView: RetryableProgressView, BoxSetter {
    fun addClicks(): Observable<Any>
    fun cancelClicks(): Observable<Any>
    fun pasteClicks(): Observable<Any>
    fun nameChanges(): com.jakewharton.rxbinding2.InitialValueObservable<CharSequence>
    fun showPasteButton()
    fun showPastedText(text: String)
    fun showAddedAsText()
    fun showAddHttp()
    fun showAddedToFunbox()
    fun showNoBox()
}
