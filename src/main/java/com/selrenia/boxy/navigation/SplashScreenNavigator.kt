/*
 * Forwards splash-screen decisions to SplashScreenActivity. A box, possibly null, picks the next
 * screen, and proceed shows onboarding.
 */
package com.selrenia.boxy.navigation

import com.selrenia.boxy.features.splashscreen.SplashScreenActivity
import com.selrenia.boxy.model.Box

class SplashScreenNavigator(private val activity: SplashScreenActivity) {

    fun showUserName(userName: String) {
        activity.scheduleNavigation(userName)
    }

    /**
     * Calling this without an argument passes false.
     */
    fun setTutorialPending(pending: Boolean = false) {
        activity.setTutorialPending(pending)
    }

    fun showBox(box: Box?) {
        activity.openNextScreen(box)
    }

    fun proceed() {
        activity.showOnboarding()
    }
}
