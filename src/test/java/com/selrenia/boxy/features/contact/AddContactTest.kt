/*
 * Checks a contact request sent from the add-contact search. On a second device, bob_22 searches
 * by name, picks alice_1 and sends a request. Back on Alice's device, her contact list, already
 * open, shows the request. The TestHost device calls switch which device the test acts on, and
 * each uid is read from FirebaseAuth right after that user signs up.
 */
package com.selrenia.boxy.features.contact

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.TestHost.valueAt
import com.selrenia.boxy.activity.AddContactActivity
import com.selrenia.boxy.features.contact.ContactSteps.names
import com.selrenia.boxy.features.contact.ContactSteps.openContacts
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddContactTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun aRequestSentToAUserFoundByNameShowsAtOnceInTheirList() {
        val aliceContacts = openContacts(TestHost.newUserAtHome("alice_1"))
        val alice = FirebaseAuth.getInstance().currentUser!!.uid
        // Remembered so the test can return to Alice's device after acting as Bob.
        val alicePhone = TestHost.currentDevice()
        TestHost.newDevice()
        val bobContacts = openContacts(TestHost.newUserAtHome("bob_22"))
        val bob = FirebaseAuth.getInstance().currentUser!!.uid

        bobContacts.findViewById<ViewGroup>(R.id.contactInvitePromotion).findViewById<View>(R.id.noContactAddBtn).performClick()
        val search = TestHost.follow(bobContacts) as AddContactActivity
        val info = search.findViewById<TextView>(R.id.searchInformationTextView)
        // A name containing "!" is refused with the invalid-search message.
        search.find("al!")
        assertEquals(search.getString(R.string.invalid_user_name_search), info.text.toString())
        // A partial name in upper case still finds alice_1.
        search.find("ALIC")
        val found = search.findViewById<RecyclerView>(R.id.addFriendRecyclerView)
        // Each result row is itself a TextView holding the user name.
        assertEquals(listOf("alice_1"), (0 until found.childCount).map { (found.getChildAt(it) as TextView).text.toString() })
        found.getChildAt(0).performClick()
        TestHost.settle()

        assertEquals(search.getString(R.string.contact_request_sent), info.text.toString())
        // The request is stored under "tp/ur/<alice>/<bob>", with Bob's name in "dn".
        assertEquals("bob_22", valueAt("tp/ur/$alice/$bob/dn"))
        // On Alice's phone, her open list shows the request in place of the empty state.
        TestHost.switchTo(alicePhone)
        assertEquals(listOf("bob_22"), names(aliceContacts.findViewById(R.id.contactRecyclerView)))
        assertFalse(aliceContacts.findViewById<View>(R.id.noContactTV).isShown)
    }

    /** Types [name] and taps "search"; waits out the one-second guard against double taps. */
    private fun AddContactActivity.find(name: String) {
        findViewById<EditText>(R.id.findUserEditText).setText(name)
        findViewById<View>(R.id.searchContactBtn).performClick()
        TestHost.settle()
    }
}
