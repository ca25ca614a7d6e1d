/*
 * Opens ShareActivity for a box from the home activity when a share is requested.
 */
package com.selrenia.boxy.features.box

import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.share.ShareActivity
import com.selrenia.boxy.model.Box

class ShareNavigator(private val activity: HomeActivity) {
    fun shareBox(box: Box) {
        ShareActivity.start(activity, box)
    }
}
