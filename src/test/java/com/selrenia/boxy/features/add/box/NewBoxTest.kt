/*
 * Drives the new-box flow on the home screen from start to finish. A click on the box button opens
 * the dialog tagged "NEW". The test types a name into its single NewBoxFragment form and confirms.
 * It then waits for a fourth tab before it checks the toast, the closed dialog, the selected tab,
 * the toolbar title and the stored records, which it reads back through TestHost.valueAt.
 */
package com.selrenia.boxy.features.add.box

import android.support.design.widget.TabLayout
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.intro.BoxSliderDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewBoxTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun aNamedBoxIsSavedAndGetsItsOwnSelectedTab() {
        val home = TestHost.newUserAtHome()
        val user = FirebaseAuth.getInstance().currentUser!!.uid

        home.findViewById<View>(R.id.fabBox).performClick()
        // Lets the click's work run, so the dialog fragment is attached before it is looked up by
        // its tag.
        TestHost.settle()
        val dialog = home.supportFragmentManager.findFragmentByTag("NEW") as BoxSliderDialog
        // single() fails the test if the dialog holds no form or more than one.
        val form = dialog.childFragmentManager.fragments.filterIsInstance<NewBoxFragment>().single()
        form.view!!.findViewById<EditText>(R.id.addViewNameEdit).setText("Books")
        form.view!!.findViewById<Button>(R.id.newLinkAddBtn).performClick()

        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // A new user starts with three boxes, so four tabs means the save reached the tab list;
        // assertTrue fails if idleUntil reports that the count never got there.
        assertTrue(TestHost.idleUntil { tabs.tabCount == 4 })
        TestHost.settle()
        assertEquals(home.getString(R.string.added_new_box), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isAdded)
        assertEquals("Books", tabs.getTabAt(3)!!.text.toString())
        // The new tab is at index 3, after the three starting ones, and it is the one selected.
        assertEquals(3, tabs.selectedTabPosition)
        assertEquals("Books", home.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        @Suppress("UNCHECKED_CAST")
        val boxes = (TestHost.valueAt("ub/$user") as Map<String, Any?>).keys
        assertEquals(4, boxes.size)
        // Reads each box's "b/<uid>/n" and keeps only "Books"; a one-element list shows the name
        // was stored exactly once among the user's boxes.
        assertEquals(listOf("Books"), boxes.map { TestHost.valueAt("b/$it/n") }.filter { it == "Books" })
    }
}
