/*
 * The contract the presenter uses to read the typed name, take the submit and skip streams, and
 * show each error case and progress.
 */
package com.selrenia.boxy.features.splashscreen.routing

import com.selrenia.boxy.common.presenter.ProgressView
import io.reactivex.Observable

interface UsernameView : ProgressView {
    fun nextClicks(): Observable<Any>
    fun skipClicks(): Observable<Any>
    fun showInvalidNameError()
    fun showEmptyNameError()
    fun showNameTakenError()
    fun showGenericError()
    fun showNetworkError()
    fun getUserName(): String
}
