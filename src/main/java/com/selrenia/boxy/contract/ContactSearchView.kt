package com.selrenia.boxy.contract

import io.reactivex.Observable
import com.selrenia.boxy.common.presenter.LoadingView

/**
 * Contract for contact search. The presenter reads selections and add clicks through it and drives
 * progress, errors and the list back.
 */
interface ContactSearchView : LoadingView {
    fun observeSelectedPosition(): Observable<Int>
    fun observeAddClicks(): Observable<Any>
    fun showInvalidUsername()
    fun showNoUserFound()
    fun showInvitationsSent(count: Int)
    fun showSearchError()
    fun showUsernames(usernames: List<String>)
    val username: String
    fun showRequestSent()
    fun showInvitationNotSent()
}
