/*
 * Checks that data messages handed to FCMReceiveService post notifications with the right texts,
 * and that tapping them opens the right screen. receive builds the service under Robolectric and
 * reads back the notification posted under id 1. tap replays the notification's content intent
 * through TestHost. The new-item test picks a box other than the one home shows, so opening it
 * must visibly change the toolbar title.
 */
package com.selrenia.boxy.repository.firebase

import android.app.Notification
import android.app.NotificationManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.contact.ContactListActivity
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.model.Box
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    private val app get() = RuntimeEnvironment.getApplication()

    /** Hands [data] to the messaging service as the host does, and returns what it posted. */
    private fun receive(vararg data: Pair<String, String>): Notification {
        val service = Robolectric.buildService(FCMReceiveService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf(*data)))
        // Both message kinds are read under id 1, so a later message in the same test would
        // replace an earlier one there.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1)
    }

    private fun tap(notification: Notification) =
            TestHost.startFrom(shadowOf(notification.contentIntent).savedIntent)

    /**
     * Collects the text of every TextView in a view tree, depth-first, so a name shown anywhere in
     * the list is found.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aNewItemMessagePostsItsNotificationWhichOpensTheBox() {
        val home = TestHost.newUserAtHome()
        val shown = home.findViewById<TextView>(R.id.toolbarTitle).text.toString()
        var boxes: List<Box>? = null
        // The subscription fills boxes asynchronously, so the idle loop waits for it before a box
        // is picked.
        BoxApplication.component.boxRepository.getAll().subscribe { list -> boxes = list }
        TestHost.idleUntil { boxes != null }
        // first throws if every box has the shown name, so this needs at least two differently
        // named boxes.
        val box = boxes!!.first { it.name != shown }

        val notification = receive("title" to "new_item", "boxName" to box.name, "boxUid" to box.uid,
                "userName" to "bob_2")

        // The title and text are built from the message's "boxName" and "userName" fields.
        assertEquals("New link in ${box.name}", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Added by bob_2", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val screen = tap(notification) as HomeActivity
        // The toolbar title changes only after the box loads, so the check idles until it matches.
        assertTrue(TestHost.idleUntil { screen.findViewById<TextView>(R.id.toolbarTitle).text == box.name })
    }

    @Test
    fun anInvitationMessagePostsItsNotificationWhichOpensTheContactRequest() {
        TestHost.newUserAtHome()

        val notification = receive("title" to "invitation", "inviter" to "bob_2", "inviterUid" to "b0b")

        assertEquals(app.getString(R.string.invitationNotificationTitle, "bob_2"),
                notification.extras.getString(Notification.EXTRA_TITLE))
        val screen = tap(notification) as ContactListActivity
        val list = screen.findViewById<RecyclerView>(R.id.contactRecyclerView)
        // The inviter's name appears in the contact list once the request loads, found by
        // searching all texts of the list.
        assertTrue(TestHost.idleUntil { "bob_2" in texts(list) })
    }
}
