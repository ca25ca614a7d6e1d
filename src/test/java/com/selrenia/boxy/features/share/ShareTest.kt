/*
 * Drives sharing between two users on two devices of one test host. Both users sign up and become
 * contacts through the user repository, then the first user shares his current box from the home
 * menu. The test checks the share screen, the database entries under "bu/<box>/<uid>" and
 * "ub/<uid>/<box>", and the box list on the other device. It then removes the contact and checks
 * that the other device's open share screen reacts. TestHost.switchTo picks the device that the
 * following calls run against, so the order of the switches matters.
 */
package com.selrenia.boxy.features.share

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.TestHost.valueAt
import com.selrenia.boxy.features.box.BoxFragment
import com.selrenia.boxy.features.contact.ContactSteps.names
import com.selrenia.boxy.features.contact.ContactSteps.row
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.User
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun aBoxSharedWithAContactIsInTheirBoxesUntilTheyAreTakenOut() {
        val bobHome = TestHost.newUserAtHome("bob_22")
        val bob = FirebaseAuth.getInstance().currentUser!!.uid
        val bobPhone = TestHost.currentDevice()
        // A second device is started, so the next sign-up gets its own account while the first
        // device's handle is kept for switching back.
        TestHost.newDevice()
        val aliceHome = TestHost.newUserAtHome("alice_1")
        val alice = FirebaseAuth.getInstance().currentUser!!.uid
        val alicePhone = TestHost.currentDevice()
        // They become contacts as their apps make them: Alice's request, Bob's accepting it.
        BoxApplication.component.firebaseUserRepository.setTemporaryUserName(bob)
        TestHost.switchTo(bobPhone)
        BoxApplication.component.firebaseUserRepository.addUserContact(User(alice, "alice_1"))
        // Settling lets the repository's asynchronous writes finish before the share screen reads
        // the contact list.
        TestHost.settle()

        // Bob shares his current box: it is private, and Alice is among his contacts.
        shadowOf(bobHome).clickMenuItem(R.id.action_share)
        val bobShare = TestHost.follow(bobHome) as ShareActivity
        // The box arrives in the share screen's "box" extra, which gives the uid used in the
        // database paths below.
        val box = bobShare.intent.getSerializableExtra("box") as Box
        assertTrue(bobShare.findViewById<View>(R.id.sharePrivateSection).isShown)
        val contacts = bobShare.findViewById<RecyclerView>(R.id.sharedAllRecyclerView)
        // row() finds a contact's row by name; the non-null assertion fails the test if the
        // contact never appears among those the box can be shared with.
        row(contacts, "alice_1")!!.performClick()
        TestHost.settle()
        assertEquals(bobShare.getString(R.string.user_added), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("alice_1"), names(bobShare.findViewById(R.id.sharedWithRecyclerView)))
        // The shared-with entry keeps the contact's display name under "dn".
        assertEquals("alice_1", valueAt("bu/${box.uid}/$alice/dn"))

        // On Alice's phone the box is among hers, and its share screen shows Bob.
        TestHost.switchTo(alicePhone)
        // boxesOf is read on the second device after the switch, which shows that the share
        // reached the other account's box list.
        assertTrue(box.uid in boxesOf(aliceHome))
        val aliceShare = shareFromGrid(aliceHome, box)
        assertEquals(listOf("bob_22"), names(aliceShare.findViewById(R.id.sharedWithRecyclerView)))

        // Bob takes her out: the box leaves her boxes, and her open share screen closes.
        TestHost.switchTo(bobPhone)
        // Each shared-with row has its own delete button, so clicking the one in this contact's
        // row removes only that user.
        row(bobShare.findViewById(R.id.sharedWithRecyclerView), "alice_1")!!.findViewById<View>(R.id.shareWithDeleteBtn).performClick()
        TestHost.settle()
        // Removal must clear both directions of the link: the box-to-user entry and the
        // user-to-box entry.
        assertNull(valueAt("bu/${box.uid}/$alice"))
        assertNull(valueAt("ub/$alice/${box.uid}"))
        TestHost.switchTo(alicePhone)
        // The toast and the finishing state are read after switching back, because the second
        // device's open screen reacts to the removal.
        assertEquals(aliceShare.getString(R.string.removed_from_box_error), ShadowToast.getTextOfLatestToast())
        assertTrue(aliceShare.isFinishing)
        assertFalse(box.uid in boxesOf(aliceHome))
    }

    /**
     * Settles first so that the tab adapter holds the latest boxes, then reads their uids from the
     * single BoxFragment on the home screen.
     */
    private fun boxesOf(home: HomeActivity): List<String> {
        TestHost.settle()
        return home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single().tabAdapter.boxes.map { it.uid }
    }

    /** "Share" in the menu of [box] on the box grid of the home screen. */
    private fun shareFromGrid(home: HomeActivity, box: Box): ShareActivity {
        // Expanding the box list shows the grid whose adapter holds one item per box.
        home.findViewById<View>(R.id.boxListExpandBtn).performClick()
        TestHost.settle()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single()
        // The grid's item ids are each box uid's hashCode as a Long, so the same expression finds
        // this box's adapter position.
        val position = grid.boxesAdapter.itemAdapter.getAdapterPosition(box.uid.hashCode().toLong())
        home.findViewById<RecyclerView>(R.id.boxRecycler).findViewHolderForAdapterPosition(position)!!
                .itemView.findViewById<View>(R.id.boxItemMoreBtn).performClick()
        // The 300 ms settle gives the popup menu time to open before it is searched.
        TestHost.settle(java.time.Duration.ofMillis(300))
        // The popup's content view is searched for its ListView, and the entry at position 0 is
        // clicked as "Share".
        val list = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        list.performItemClick(list.adapter.getView(0, null, list), 0, list.adapter.getItemId(0))
        TestHost.settle()
        return TestHost.follow(home) as ShareActivity
    }

    /**
     * Depth-first search that returns the first ListView in a view tree, or null; a leaf view that
     * is not a ListView ends that branch.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
