/*
 * Contract through which the presenter drives the add-link screen: preview fields, loading state,
 * toasts and add-button clicks.
 */
package com.selrenia.boxy.features.addlink

import com.selrenia.boxy.common.presenter.ContentLoadingView
import com.selrenia.boxy.contract.BoxSetter
import io.reactivex.Observable
import java.io.File

interface AddLinkView : ContentLoadingView, BoxSetter {
    fun showPreviewImage(file: File)
    fun showInvalidLink(shareData: String)
    fun showInvalidRequest()
    /**
     * Emits one item per click; the presenter saves on the first click made while a box is
     * selected.
     */
    fun addButtonClicks(): Observable<Any>
    fun showAdded()
    fun showNoBoxError()
    fun enableTitleEdit()
    fun getTitle(): String
    fun setTitle(text: String)
    fun setDomain(hostname: String)
}
