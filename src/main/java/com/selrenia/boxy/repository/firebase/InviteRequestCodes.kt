/*
 * Holds the invitation request code, which can be read anywhere but set only inside this object.
 */
package com.selrenia.boxy.repository.firebase

object InviteRequestCodes {
    var requestCode = 10002
        private set

}
