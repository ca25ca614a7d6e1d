/*
 * Checks the home screen in one pass. It verifies three box tabs matching the pager's page count
 * and the toolbar title, a back press that first closes an open FAB menu, and bottom-navigation
 * items that start Explore and the contact list. Order matters: the first back press is used up by
 * the menu, so only the second one finishes the activity.
 */
package com.selrenia.boxy.features.home

import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.widget.TextView
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.contact.ContactListActivity
import com.selrenia.boxy.features.explore.ExploreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun homeShowsABoxPerTabAndLeadsToExploreAndContacts() {
        val home = TestHost.newUserAtHome()

        val tabs = home.findViewById<TabLayout>(R.id.tabLayout)
        // trim drops whitespace around the tab text before comparing.
        assertEquals(listOf("My box", "Memes", "Recipes"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().trim() })
        assertEquals(3, home.findViewById<ViewPager>(R.id.linkViewPager).adapter!!.count)
        assertEquals("My box", home.findViewById<TextView>(R.id.toolbarTitle).text.toString())

        // Back closes the open FAB menu first and leaves the screen only then.
        val fab = home.findViewById<FloatingActionsMenu>(R.id.fabHome)
        fab.expand()
        home.onBackPressed()
        assertFalse(fab.isExpanded)
        assertFalse(home.isFinishing)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val navigation = home.findViewById<BottomNavigationView>(R.id.navigation)
        // Setting selectedItemId acts like a tap. nextStartedActivity returns the recorded intents
        // one by one, in order.
        navigation.selectedItemId = R.id.navigation_explore
        assertEquals(ExploreActivity::class.java.name, app.nextStartedActivity.component!!.className)
        navigation.selectedItemId = R.id.navigation_contacts
        assertEquals(ContactListActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // With the menu already closed, back now finishes the activity.
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
