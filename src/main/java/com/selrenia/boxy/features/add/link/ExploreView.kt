package com.selrenia.boxy.features.add.link

import b.b.o
import com.selrenia.boxy.common.presenter.RetryableProgressView
import com.selrenia.boxy.contract.BoxSetter

/**
 * Implementers must also satisfy RetryableProgressView and BoxSetter; the members here come on top
 * of those.
 */
interface ExploreView: RetryableProgressView, BoxSetter {
    fun showLoggedAs(name: String)
    fun clearCategories(): o<Any>
    fun resetList(): o<Any>
    fun endlessScrollEvents(): o<Any>
    fun searchTextEvents(): com.a.a.a_2<CharSequence>
    fun hideRefreshing()
    fun showProgress2()
    fun hideProgress2()
    fun showError()
    fun close()
}
