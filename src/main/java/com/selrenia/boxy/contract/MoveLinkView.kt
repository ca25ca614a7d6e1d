package com.selrenia.boxy.contract

import io.reactivex.Observable
import com.selrenia.boxy.common.presenter.ContentLoadingView

/**
 * Contract for the move-link card. Box list handling comes from BoxSetter and loading state from
 * ContentLoadingView.
 */
interface MoveLinkView : ContentLoadingView, BoxSetter {
    fun observeCancelClicks(): Observable<Any>
    fun showMoved()
    fun setTitle(title: String)
}
