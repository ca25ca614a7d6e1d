/*
 * Contract between SharePresenter and ShareFragment. The presenter pushes lists, errors and
 * confirmations through the show methods and subscribes to the two streams for user input.
 */
package com.selrenia.boxy.features.share

import com.selrenia.boxy.common.presenter.ProgressView
import com.selrenia.boxy.model.User
import com.selrenia.boxy.features.ShareContactItemEvent
import io.reactivex.Observable

interface ShareView : ProgressView {
    fun itemEvents(): Observable<ShareContactItemEvent>
    fun showShareWithUsers(users: List<User>)
    fun showContactUsers(users: List<User>)
    fun onError()
    fun showRemovedError()
    fun navigateToContactEvents(): Observable<Any>
    fun showUserAdded()
}
