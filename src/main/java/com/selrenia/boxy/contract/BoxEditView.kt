package com.selrenia.boxy.contract

import io.reactivex.Observable
import com.selrenia.boxy.common.presenter.ContentLoadingView

/**
 * Contract for the edit dialog. Box list handling comes from BoxSetter and loading state from
 * ContentLoadingView.
 */
interface BoxEditView : ContentLoadingView, BoxSetter {
    fun observeConfirmClicks(): Observable<Any>
    fun dismissDialog()
    fun setTitle(title: String)
}
