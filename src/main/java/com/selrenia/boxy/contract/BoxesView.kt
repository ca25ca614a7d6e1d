package com.selrenia.boxy.contract

import io.reactivex.Observable
import com.selrenia.boxy.common.presenter.LoadingView

/**
 * Contract for a boxes screen. The presenter reads selections and add clicks through it and drives
 * progress, errors and the list back.
 */
interface BoxesView : LoadingView {
    fun observeSelectedPosition(): Observable<Int>
    fun observeAddClicks(): Observable<Any>
    fun showProgress()
    fun hideProgress()
    fun showErrorMessage(messageId: Int)
    fun clearList()
    fun showUsernames(usernames: List<String>)
    val username: String
    fun showEmptyState()
    fun finishScreen()
}
