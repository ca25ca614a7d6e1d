/*
 * Contract between ContactListPresenter and its screen: the presenter pushes list and visibility
 * changes through these methods and pulls user actions as Observables, with the progress methods
 * inherited from ProgressView.
 */
package com.selrenia.boxy.features.contact

import com.selrenia.boxy.common.presenter.ProgressView
import com.selrenia.boxy.features.ContactItemEvent
import com.selrenia.boxy.model.User
import io.reactivex.Observable

interface ContactView : ProgressView {

    fun addContact(user: User, add: Boolean)
    fun showUserName(userName: String)
    fun setInviteStatus(uid: String, pending: Boolean)
    fun showEmptyState(show: Boolean)
    fun observeAddClicks(): Observable<Any>
    fun observeSmsMailInviteClicks(): Observable<Any>
    fun onItemClick(): Observable<ContactItemEvent>
    fun getItemCount(): Int
}
