/*
 * Lets the box splash presenter show retry controls and observe retry clicks.
 */
package com.selrenia.boxy.features.splashscreen.box

import io.reactivex.Observable

interface SplashView {

  fun showRetry()

  fun observeRetryClicks(): Observable<Any>
}
