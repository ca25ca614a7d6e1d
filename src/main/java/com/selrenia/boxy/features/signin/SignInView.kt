/*
 * Declares what sign-in needs from its view: a stream of sign-in clicks, the entered name, and
 * calls for loading, error, invite and completion states.
 */
package com.selrenia.boxy.features.signin

import io.reactivex.Observable

/**
 * The sign-in view that SignInPresenter drives.
 */
interface SignInView {
    fun signInClicks(): Observable<Any>
    fun enteredName(): String
    fun showInvalidName()
    fun showNameTaken()
    fun showSignInInterrupted()
    fun showSignInFailed()
    fun showInviteContacts(userName: String)
    fun showNoInviteContacts()
    fun showLoading()
    fun hideLoading()
    /**
     * invitePendingFor may be null.
     */
    fun finishSignIn(invitePendingFor: String?)
}
