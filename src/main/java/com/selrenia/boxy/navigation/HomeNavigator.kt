/*
 * goHome only dismisses the new-box dialog, and no screen is started.
 */
package com.selrenia.boxy.navigation

import com.selrenia.boxy.features.home.HomeActivity

class HomeNavigator(private val activity: HomeActivity) {

    fun goHome() {
        activity.dismissNewBoxDialog()
    }
}
