package com.selrenia.boxy.features.splashscreen.contract

import io.reactivex.Observable

/**
 * Screen contract with a stream of next clicks and a start call.
 */
interface UsernameContract {

  fun start()

  /**
   * Each emission makes the presenter route to the next unfinished step.
   */
  fun observeNextClicks(): Observable<Any>
}
