/*
 * Drives the contact screen under Robolectric to check four invitation paths: sharing a link
 * through other apps, the SMS or e-mail screen reporting how many invitations it sent, the invite
 * buttons still working after their views are rebuilt, and an opened invite link turning into a
 * contact request from the inviter. Each test starts from a fresh user that TestHost.newUserAtHome
 * places at home, then opens contacts through the ContactSteps helpers. The tests read the current
 * FirebaseAuth uid straight after creating each user. That uid, together with invitation keys,
 * builds the paths that valueAt reads back from the database.
 */
package com.selrenia.boxy.features.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.TestHost.valueAt
import com.selrenia.boxy.features.contact.ContactSteps.inviteThroughOtherApps
import com.selrenia.boxy.features.contact.ContactSteps.launchFrom
import com.selrenia.boxy.features.contact.ContactSteps.names
import com.selrenia.boxy.features.contact.ContactSteps.openContacts
import com.selrenia.boxy.features.contact.ContactSteps.row
import com.selrenia.boxy.repository.firebase.InviteRequestCodes
import com.google.android.gms.appinvite.AppInviteInvitation
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InvitationTest {

    /**
     * Runs before every test, so no user or database value carries over from an earlier test.
     */
    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun friendsAreInvitedWithALinkThroughOtherAppsAndBySmsOrEmail() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))
        val alice = FirebaseAuth.getInstance().currentUser!!.uid

        // Other apps: the text carries a link to the app that names Alice's invitation.
        val link = inviteThroughOtherApps(contacts)
        // The shared link holds a second URL in its "link" query parameter, and that inner URL's
        // "invitedby" parameter is the invitation key. If either parameter is missing,
        // getQueryParameter returns null and the !! fails the test.
        val invitation = Uri.parse(link.getQueryParameter("link")).getQueryParameter("invitedby")!!
        // The value stored under the invitation key and Alice's uid must be the name she signed up
        // with.
        assertEquals("alice_1", valueAt("pr/$invitation/$alice/dn"))

        // SMS or e-mail: the invitation screen reports the invitations it sent.
        contacts.findViewById<ViewGroup>(R.id.contactInvitePromotion).findViewById<View>(R.id.smsMailInviteBtn).performClick()
        // Lets the click's queued work run before the started activities are read.
        TestHost.settle()
        // Takes started-for-result activities one at a time until one carries the invite request
        // code. The sequence ends when none is left, and first then throws, failing the test.
        val invite = generateSequence { shadowOf(contacts).nextStartedActivityForResult }
                .first { it.requestCode == InviteRequestCodes.requestCode }
        // Answers that request with RESULT_OK and two invitation ids, so the snackbar below must
        // report the count 2.
        shadowOf(contacts).receiveResult(invite.intent, Activity.RESULT_OK,
                Intent().putExtra(AppInviteInvitation.EXTRA_INVITATION_IDS, arrayOf("i1", "i2")))
        // The snackbar appears only after the result is handled, so the test idles until its text
        // view exists.
        TestHost.idleUntil { contacts.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals("2 invitations sent", contacts.findViewById<TextView>(R.id.snackbar_text).text.toString())
    }

    @Test
    fun invitingStillWorksAfterTheInviteViewIsAttachedAgain() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))
        // Removing the invite view and putting it back at its old index detaches and reattaches
        // it. Tapping invite afterwards must still yield a link.
        val inviteView = contacts.findViewById<ViewGroup>(R.id.contactInvitePromotion).findViewById<View>(R.id.inviteToBoxyView)
        val parent = inviteView.parent as ViewGroup
        val index = parent.indexOfChild(inviteView)
        parent.removeView(inviteView)
        parent.addView(inviteView, index)

        assertNotNull(inviteThroughOtherApps(contacts).getQueryParameter("link"))
    }

    @Test
    fun invitingStillWorksAfterTheContactListViewIsMadeAgain() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))
        // single fails the test unless exactly one ContactFragment is attached.
        val fragment = contacts.supportFragmentManager.fragments.filterIsInstance<ContactFragment>().single()
        // Detaching and then attaching with commitNow tears down the fragment's view and builds it
        // again, while the same fragment instance is kept.
        contacts.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        contacts.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        TestHost.settle()

        assertNotNull(inviteThroughOtherApps(contacts).getQueryParameter("link"))
    }

    @Test
    fun anInviteLinkOpenedWithTheAppBecomesARequestFromTheInviter() {
        val link = inviteThroughOtherApps(openContacts(TestHost.newUserAtHome("bob_22")))
        // Read before the switch to Alice, so this uid is Bob's.
        val bob = FirebaseAuth.getInstance().currentUser!!.uid
        TestHost.newDevice()

        // Alice installs the app from Bob's link and opens her contacts.
        val contacts = openContacts(TestHost.newUserAtHome("alice_1", launchFrom(link)))
        val alice = FirebaseAuth.getInstance().currentUser!!.uid
        val list = contacts.findViewById<RecyclerView>(R.id.contactRecyclerView)
        assertEquals("bob_22", valueAt("tp/ur/$alice/$bob/dn"))
        assertEquals(listOf("bob_22"), names(list))
        // Declining must clear the row and both of Alice's database entries checked below.
        row(list, "bob_22")!!.findViewById<View>(R.id.declineBtn).performClick()
        TestHost.settle()
        assertEquals(emptyList<String>(), names(list))
        assertNull(valueAt("tp/ur/$alice"))
        assertNull(valueAt("uc/$alice"))

        // The same link, reaching the contact list, is kept there; the request comes back when the
        // list shows again.
        val again = Robolectric.buildActivity(ContactListActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ContactListActivity::class.java).setData(link)).setup()
        TestHost.settle()
        // The request is checked only after a pause and resume, when the list shows again.
        again.pause().resume()
        TestHost.settle()
        assertEquals("bob_22", valueAt("tp/ur/$alice/$bob/dn"))
        assertEquals(listOf("bob_22"), names(again.get().findViewById(R.id.contactRecyclerView)))
    }
}
