/*
 * Tests the box grid, which the expand button shows in place of the tab bar: reordering by drag,
 * opening a box with unseen changes, and ordering by stored place values. The tests call
 * BoxFragment's drag callbacks directly, then read the stored place under "ub/<uid>/<box uid>/p"
 * along with the tab texts. tabTexts trims each tab, so the leading-space marker on a changed box
 * does not affect the order checks.
 */
package com.selrenia.boxy.features.box

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BoxGridTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun draggingABoxStoresItsPlaceAndReordersTheTabs() {
        val home = TestHost.newUserAtHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single()
        // The three starting boxes in tab order; the middle one is not needed here.
        val (myBox, _, recipes) = grid.tabAdapter.boxes.toList()
        val user = FirebaseAuth.getInstance().currentUser!!.uid

        home.findViewById<View>(R.id.boxListExpandBtn).performClick()
        TestHost.settle()
        // Expanding shows the grid, makes the tabs INVISIBLE rather than GONE, and shows the
        // reorder hint as a snackbar.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.boxRecycler).visibility)
        assertEquals(View.INVISIBLE, home.findViewById<View>(R.id.tabLayout).visibility)
        assertEquals(home.getString(R.string.reorder), snackbarText(home))

        // The drag helper reports each step, then the drop: "My box" goes from first to last place.
        grid.itemTouchOnMove(0, 1)
        grid.itemTouchOnMove(1, 2)
        // The drop reports where the whole drag began and ended, 0 and 2.
        grid.itemTouchDropped(0, 2)
        TestHost.settle()
        // Places are Doubles; My box must sit exactly 10 above Recipes, the box now before it, so
        // the delta is 0.
        assertEquals(TestHost.valueAt("ub/$user/${recipes.uid}/p") as Double + 10.0,
                TestHost.valueAt("ub/$user/${myBox.uid}/p") as Double, 0.0)

        // Collapsing the grid applies the new order to the tabs and shows the "reordered" toast;
        // the toolbar follows the first tab, now Memes.
        home.findViewById<View>(R.id.boxListExpandBtn).performClick()
        TestHost.settle()
        assertEquals(listOf("Memes", "Recipes", "My box"), tabTexts(home))
        assertEquals(home.getString(R.string.reordered), ShadowToast.getTextOfLatestToast())
        assertEquals("Memes", home.findViewById<TextView>(R.id.toolbarTitle).text.toString())
    }

    @Test
    fun openingANewBoxFromTheGridShowsItsPageAndMarksItSeen() {
        val home = TestHost.newUserAtHome()
        val grid = home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single()
        val memes = grid.tabAdapter.boxes[1]
        val user = FirebaseAuth.getInstance().currentUser!!.uid

        // Something changed in the box after the user last looked at it (never, here).
        FirebaseDatabase.getInstance().getReference("ub/$user/${memes.uid}/uo").setValue(-1L)
        // Writes "tu" as the current time in seconds plus 60, negated; together with "uo" at -1,
        // the Memes tab gains the leading space checked next.
        FirebaseDatabase.getInstance().getReference("b/${memes.uid}/tu").setValue(-(System.currentTimeMillis() / 1000 + 60))
        TestHost.settle()
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(" Memes", tabs.getTabAt(1)!!.text.toString())

        home.findViewById<View>(R.id.boxListExpandBtn).performClick()
        TestHost.settle()
        // findViewHolderForAdapterPosition gives null for a row that is not bound, and !! then
        // fails the test.
        val row = home.findViewById<RecyclerView>(R.id.boxRecycler).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Memes", row.findViewById<TextView>(R.id.boxItemTitle).text.toString())
        row.performClick()
        TestHost.settle()

        // Tapping the row moves the pager to that box, hides the grid as GONE and drops the marker
        // from the tab.
        assertEquals(1, home.findViewById<ViewPager>(R.id.linkViewPager).currentItem)
        assertEquals("Memes", home.findViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals(View.GONE, home.findViewById<View>(R.id.boxRecycler).visibility)
        assertEquals("Memes", tabs.getTabAt(1)!!.text.toString())
        // "uo" has been rewritten, so the box now counts as seen.
        assertNotEquals(-1L, TestHost.valueAt("ub/$user/${memes.uid}/uo"))
    }

    @Test
    fun aBoxWhosePlaceIsAWholeNumberIsListedInItsPlace() {
        val boxes = TestHost.newUserAtHome().supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single().tabAdapter.boxes
        val user = FirebaseAuth.getInstance().currentUser!!.uid

        // The database hands a whole number back as a Long.
        FirebaseDatabase.getInstance().getReference("ub/$user/${boxes[2].uid}/p").setValue(5L)
        // A new HomeActivity reads the boxes again; the expected order puts Recipes, whose "p" is
        // now the Long 5, first.
        val home = TestHost.start(HomeActivity::class.java)

        assertEquals(listOf("Recipes", "My box", "Memes"), tabTexts(home))
    }

    private fun tabTexts(home: HomeActivity): List<String> {
        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // trim removes the leading-space marker, so names compare plainly.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().trim() }
    }

    private fun snackbarText(home: HomeActivity): String? =
            home.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
}
