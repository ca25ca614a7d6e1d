package com.selrenia.boxy.features.splashscreen.contract

import io.reactivex.Observable

/**
 * Screen contract with a stream of next clicks and a start call.
 */
interface UsernameContract {
    fun observeNextClicks(): Observable<Any>
    fun start()
}
