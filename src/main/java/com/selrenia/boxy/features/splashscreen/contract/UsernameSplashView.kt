package com.selrenia.boxy.features.splashscreen.contract

import io.reactivex.Observable

/**
 * Screen contract with a stream of retry clicks and a showRetry call.
 */
interface UsernameSplashView {

  fun showRetry()

  /**
   * Each emission makes the presenter route to the next unfinished step.
   */
  fun observeRetryClicks(): Observable<Any>
}
