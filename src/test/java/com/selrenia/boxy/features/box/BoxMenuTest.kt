/*
 * Covers the box menus on the home screen: the toolbar overflow and each grid row's more button,
 * which rename, delete or share a box, plus the toolbar's privacy icon. clickPopupItem clicks a
 * popup row by finding the ListView inside the latest popup window. confirm checks an alert's
 * title before confirming it. After each step the test reads the stored box and name, the tab
 * texts and the toolbar title. One run follows the box list from three boxes down to the last one,
 * which stays.
 */
package com.selrenia.boxy.features.box

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.dialogs.BoxEditDialog
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.share.ShareActivity
import com.selrenia.boxy.model.Box
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoxMenuTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun boxesAreRenamedAndDeletedButNotTheLastOne() {
        val home = TestHost.newUserAtHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single()
        val (myBox, memes, recipes) = grid.tabAdapter.boxes.toList()
        val user = FirebaseAuth.getInstance().currentUser!!.uid

        // Toolbar menu, "Edit box": renames the current box.
        shadowOf(home).clickMenuItem(R.id.action_more)
        // Row 0 opens the edit dialog, which is found as a child fragment of BoxFragment by its
        // tag.
        clickPopupItem(0)
        val edit = grid.childFragmentManager.findFragmentByTag("edit_box_dialog") as BoxEditDialog
        edit.dialog.findViewById<EditText>(R.id.editBoxET).setText("Reading")
        edit.dialog.findViewById<Button>(R.id.dialogConfirmBtn).performClick()
        TestHost.settle()
        // The new name is stored under "b/<uid>/n" and shows on the first tab and in the toolbar.
        assertEquals("Reading", TestHost.valueAt("b/${myBox.uid}/n"))
        assertEquals(listOf("Reading", "Memes", "Recipes"), tabTexts(home))
        assertEquals("Reading", home.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        // Toolbar menu, "Delete box": after the confirmation the current box is gone and the
        // next one shows.
        shadowOf(home).clickMenuItem(R.id.action_more)
        clickPopupItem(2)
        // The title carries the current name, so it also proves the rename took effect before the
        // delete.
        confirm("Delete Reading")
        // The box's node under the user is removed, and Memes, the next box, becomes current.
        assertNull(TestHost.valueAt("ub/$user/${myBox.uid}"))
        assertEquals(listOf("Memes", "Recipes"), tabTexts(home))
        assertEquals("Memes", home.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        // Grid "more", "Delete".
        home.findViewById<View>(R.id.boxListExpandBtn).performClick()
        TestHost.settle()
        val row = gridRow(home, 0)
        assertEquals("Memes", row.findViewById<TextView>(R.id.boxItemTitle).text.toString())
        row.findViewById<View>(R.id.boxItemMoreBtn).performClick()
        // In the grid row's popup, delete is also row 2.
        clickPopupItem(2)
        confirm("Delete Memes")
        assertNull(TestHost.valueAt("ub/$user/${memes.uid}"))
        assertEquals(listOf("Recipes"), tabTexts(home))

        // The last box stays, with a message.
        shadowOf(home).clickMenuItem(R.id.action_more)
        // Only Recipes is left; after confirming, a toast explains, and both the node and the tab
        // remain.
        clickPopupItem(2)
        confirm("Delete Recipes")
        assertEquals(home.getString(R.string.unable_to_delete_last_box_msg), ShadowToast.getTextOfLatestToast())
        assertNotNull(TestHost.valueAt("ub/$user/${recipes.uid}"))
        assertEquals(listOf("Recipes"), tabTexts(home))
    }

    @Test
    fun thePrivacyIconAndTheBoxMenusOpenTheShareScreen() {
        val home = TestHost.newUserAtHome()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val toolbar = home.findViewById<Toolbar>(R.id.homeToolbar)

        // A box of one user is private: the icon tells so and offers to share it.
        val privacyIcon = (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
        privacyIcon.performClick()
        // Running the main looper's pending tasks lets the snackbar show before its text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home.getString(R.string.private_box_snap), home.findViewById<TextView>(R.id.snackbar_text).text.toString())
        home.findViewById<View>(R.id.snackbar_action).performClick()
        // nextStartedActivity takes the started intent off Robolectric's queue, so each later
        // check sees only its own start.
        assertEquals("My box", sharedBox(app.nextStartedActivity)?.name)

        shadowOf(home).clickMenuItem(R.id.action_share)
        assertEquals("My box", sharedBox(app.nextStartedActivity)?.name)

        // Once a second user has the box it is public.
        val myBox = home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single().tabAdapter.boxes[0]
        // Setting "b/<uid>/nu" to 2 is what turns the icon's message to public.
        FirebaseDatabase.getInstance().getReference("b/${myBox.uid}/nu").setValue(2)
        TestHost.settle()
        privacyIcon.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(home.getString(R.string.public_box_snap), home.findViewById<TextView>(R.id.snackbar_text).text.toString())

        home.findViewById<View>(R.id.boxListExpandBtn).performClick()
        TestHost.settle()
        gridRow(home, 1).findViewById<View>(R.id.boxItemMoreBtn).performClick()
        // Row 0 of a grid row's popup shares that box: here Memes, at position 1.
        clickPopupItem(0)
        assertEquals("Memes", sharedBox(app.nextStartedActivity)?.name)
    }

    private fun sharedBox(intent: android.content.Intent?): Box? {
        // The intent must name ShareActivity, and its "box" extra carries the Box to share.
        assertEquals(ShareActivity::class.java.name, intent?.component?.className)
        return intent!!.getSerializableExtra("box") as Box?
    }

    private fun confirm(title: String) {
        // The alert dialog that Robolectric saw shown most recently.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(title, dialog.findViewById<TextView>(R.id.dialogTitle).text.toString())
        dialog.findViewById<Button>(R.id.dialogConfirmBtn).performClick()
        TestHost.settle()
    }

    private fun gridRow(home: HomeActivity, position: Int): View =
            home.findViewById<RecyclerView>(R.id.boxRecycler).findViewHolderForAdapterPosition(position)!!.itemView

    /** Clicks a row of the popup menu that shows last. */
    private fun clickPopupItem(position: Int) {
        // Lets 300 ms of scheduled work run, so the popup window exists before it is read.
        TestHost.settle(java.time.Duration.ofMillis(300))
        // The menu's ListView lies somewhere inside the popup's content, so findList searches the
        // view tree; !! fails the test if none is found.
        val list = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // performItemClick needs a row view, so one is built from the adapter for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        TestHost.settle()
    }

    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private fun tabTexts(home: HomeActivity): List<String> {
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // trim removes the leading-space marker on changed boxes.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().trim() }
    }
}
