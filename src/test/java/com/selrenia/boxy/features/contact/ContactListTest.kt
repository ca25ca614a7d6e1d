/*
 * Covers the contact list: its empty state for a new user, and a contact request that reaches the
 * user as a notification. The second test runs two users on two devices and hands
 * FCMReceiveService a message directly. It opens the splash screen with the intent the
 * notification carries and follows it to ContactListActivity. It then accepts the request and
 * checks both users' "uc" nodes and the cleared request node.
 */
package com.selrenia.boxy.features.contact

import android.app.NotificationManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.TestHost.valueAt
import com.selrenia.boxy.features.contact.ContactSteps.names
import com.selrenia.boxy.features.contact.ContactSteps.openContacts
import com.selrenia.boxy.features.contact.ContactSteps.row
import com.selrenia.boxy.features.splashscreen.SplashScreenActivity
import com.selrenia.boxy.repository.firebase.FCMReceiveService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactListTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun withoutContactsTheListShowsTheOwnNameAndTheInvitePromotion() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))

        assertEquals("alice_1", contacts.findViewById<TextView>(R.id.contactSelfTV).text.toString())
        assertTrue(contacts.findViewById<View>(R.id.noContactTV).isShown)
        assertTrue(contacts.findViewById<View>(R.id.contactInvitePromotion).isShown)
        // The list itself stays hidden while there are no contacts.
        assertTrue(!contacts.findViewById<View>(R.id.contactRecyclerView).isShown)
    }

    @Test
    fun aContactRequestNotificationOpensTheListWithTheRequestToAccept() {
        TestHost.newUserAtHome("alice_1")
        val alice = FirebaseAuth.getInstance().currentUser!!.uid
        val alicePhone = TestHost.currentDevice()
        TestHost.newDevice()
        TestHost.newUserAtHome("bob_22")
        val bob = FirebaseAuth.getInstance().currentUser!!.uid
        // Bob's app sends Alice a contact request; the server then notifies her phone.
        BoxApplication.component.firebaseUserRepository.setTemporaryUserName(alice)
        // Back on Alice's device, so the notification is posted there.
        TestHost.switchTo(alicePhone)
        // The service is built and created directly, and onMessageReceived is then called with the
        // data a push would carry.
        val service = Robolectric.buildService(FCMReceiveService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("title" to "invitation", "inviter" to "bob_22", "inviterUid" to bob)))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()

        // savedIntent is the intent inside the notification's PendingIntent, so the splash starts
        // as a tap on the notification would start it.
        val splash = TestHost.start(SplashScreenActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        // Waits until the splash has started its next activity, which follow then picks up.
        TestHost.idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val contacts = TestHost.follow(splash) as ContactListActivity

        val list = contacts.findViewById<RecyclerView>(R.id.contactRecyclerView)
        assertEquals(listOf("bob_22"), names(list))
        row(list, "bob_22")!!.findViewById<View>(R.id.acceptBtn).performClick()
        TestHost.settle()
        // Accepting stores each user under the other's "uc" node with the other's name, and
        // removes the "tp/ur" request.
        assertEquals("bob_22", valueAt("uc/$alice/$bob/dn"))
        assertEquals("alice_1", valueAt("uc/$bob/$alice/dn"))
        assertNull(valueAt("tp/ur/$alice/$bob"))
        // The request row gave way to a contact row.
        assertEquals(listOf("bob_22"), names(list))
        // Looked up by name again; the missing accept button is what tells a contact row from a
        // request row.
        assertNull(row(list, "bob_22")!!.findViewById<View>(R.id.acceptBtn))
        assertNotNull(row(list, "bob_22"))
    }
}
