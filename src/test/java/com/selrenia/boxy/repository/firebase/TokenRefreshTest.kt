/*
 * Checks that after the messaging token changes, FCMTokenService.onTokenRefresh writes the new
 * token to ut/<uid> for the signed-in user. The token is set through reflection on the private
 * token field of FirebaseInstanceId, and TestHost.settle runs before the value is read back.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.TestHost
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun aRefreshedTokenIsStoredUnderTheSignedInUser() {
        TestHost.newUserAtHome()
        // The !! fails the test at once if newUserAtHome left no one signed in.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The messaging host hands out a new token, then tells the app.
        FirebaseInstanceId::class.java.getDeclaredField("token").apply { isAccessible = true }
                .set(FirebaseInstanceId.getInstance(), "token-2")

        Robolectric.buildService(FCMTokenService::class.java).create().get().onTokenRefresh()

        TestHost.settle()
        assertEquals("token-2", TestHost.valueAt("ut/$uid"))
    }
}
