/*
 * Contract the splash presenter uses to switch screen states and read retry and tutorial clicks.
 */
package com.selrenia.boxy.features.splashscreen.factory

import io.reactivex.Observable

interface SplashView {

    fun showRetry()
    fun showLoading()
    fun showGetStartedButtons()

    fun goToTutorialClicks(): Observable<Any>
    fun skipTutorialClicks(): Observable<Any>
    fun retryClicks(): Observable<Any>
}
