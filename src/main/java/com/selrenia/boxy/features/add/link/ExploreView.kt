package com.selrenia.boxy.features.add.link

import io.reactivex.Observable
import com.selrenia.boxy.common.presenter.RetryableProgressView
import com.selrenia.boxy.contract.BoxSetter

/**
 * Implementers must also satisfy RetryableProgressView and BoxSetter; the members here come on top
 * of those.
 */
interface ExploreView: RetryableProgressView, BoxSetter {
    fun showLoggedAs(name: String)
    fun clearCategories(): Observable<Any>
    fun resetList(): Observable<Any>
    fun endlessScrollEvents(): Observable<Any>
    fun searchTextEvents(): com.jakewharton.rxbinding2.InitialValueObservable<CharSequence>
    fun hideRefreshing()
    fun showProgress2()
    fun hideProgress2()
    fun showError()
    fun close()
}
