/*
 * Checks the card that adds a link to a box, reached in three ways: another app's text share,
 * Explore's AddLinkActivity.start call, or a share with nothing in it. A MockWebServer serves a
 * page through TestHost.servePage, so the card can fetch a title and a picture. The tests tap add
 * and read what was stored under "l/<box uid>" through storedLinks. share starts the card through
 * the manifest's resolution, while cardBeforeItsBoxes creates it directly before it loads boxes.
 * firstImage lays out the "My box" list so its first row's picture can be read.
 */
package com.selrenia.boxy.features.addlink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.box.BoxFragment
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.link.LinkFragment
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddLinkTest {

    /**
     * A getter, so each use reads the current application rather than one captured when the test
     * instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * One server per test instance; stop shuts it down after every test, whether or not serve was
     * called.
     */
    private val server = MockWebServer()

    @Before
    fun reset() = TestHost.resetStandIns()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aLinkSharedFromAnotherAppGoesIntoTheChosenBoxWithItsTitle() {
        serve()
        val home = TestHost.newUserAtHome()
        // Index 2 of the starting boxes is "Recipes", which matches the spinner order checked
        // below.
        val recipes = boxes(home)[2]
        // The loopback address with the server's port, so the card fetches the page from the local
        // server.
        val url = "http://127.0.0.1:${server.port}/shared"

        val card = share(url)
        // The preview picture arrives asynchronously; a drawable being present shows the page
        // fetch has finished before the title is read.
        assertTrue(TestHost.idleUntil { card.findViewById<ImageView>(R.id.linkPreviewImage).drawable != null })
        assertEquals("A shared page", card.findViewById<EditText>(R.id.linkPreviewTitle).text.toString())
        // The domain field shows only the host, without the port or the path.
        assertEquals("127.0.0.1", card.findViewById<TextView>(R.id.linkPreviewDomain).text.toString())
        val spinner = card.findViewById<Spinner>(R.id.addLinkBoxSpinner)
        assertEquals(listOf("My box", "Memes", "Recipes"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // Position 2 picks Recipes; settle lets the spinner's selection reach the card before add
        // is tapped.
        spinner.setSelection(2)
        TestHost.settle()
        card.findViewById<Button>(R.id.addLinkAddBtn).performClick()
        TestHost.settle()

        assertTrue(card.isFinishing)
        assertEquals(app.getString(R.string.added_to_funbox), ShadowToast.getTextOfLatestToast())
        // single fails if the link was stored in Recipes zero times or more than once.
        val stored = storedLinks(recipes).single { it["url"] == url }
        assertEquals("A shared page", stored["t"])
        assertEquals(recipes.uid, stored["bi"])
        // The shared text pointed at /shared, so a stored picture address of /a.png could only
        // have come from the fetched page.
        assertEquals("http://127.0.0.1:${server.port}/a.png", stored["iu"])
    }

    @Test
    fun theSharedLinksPictureShowsInItsBoxOnceTheConnectionIsBack() {
        serve()
        val home = TestHost.newUserAtHome()
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network can be restored after the offline step.
        val network = connectivity.activeNetworkInfo

        val card = share("http://127.0.0.1:${server.port}/shared")
        assertTrue(TestHost.idleUntil { card.findViewById<ImageView>(R.id.linkPreviewImage).drawable != null })
        // Offline, the box shows the new link and waits to fetch its picture.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        card.findViewById<Button>(R.id.addLinkAddBtn).performClick()
        TestHost.settle()
        // createdFromResId shows that, with no network, the row fell back to the landscape
        // placeholder resource.
        assertEquals(R.drawable.ic_landscape_black_24dp, shadowOf(firstImage(home).drawable).createdFromResId)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The broadcast announces the restored connection to any code listening for it; the test
        // then waits until the row's picture is no longer the placeholder.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        assertTrue(TestHost.idleUntil { firstImage(home).drawable?.let { shadowOf(it).createdFromResId != R.drawable.ic_landscape_black_24dp } == true })
    }

    @Test
    fun sharedTextWithoutALinkIsKeptAsText() {
        val home = TestHost.newUserAtHome()

        val card = share("Call the plumber on Monday")
        // Text that is not a link shows the invalid-link notice, and the add button reads "add
        // anyway".
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.invalidLintTV).visibility)
        assertEquals("Call the plumber on Monday", card.findViewById<TextView>(R.id.addLinkAddress).text.toString())
        val add = card.findViewById<Button>(R.id.addLinkAddBtn)
        assertEquals(app.getString(R.string.add_anyway), add.text.toString())
        add.performClick()
        TestHost.settle()

        assertTrue(card.isFinishing)
        val stored = storedLinks(boxes(home)[0]).single { it["url"] == "Call the plumber on Monday" }
        assertEquals("Call the plumber on Monday", stored["t"])
        // Compared through Number, so the check holds whichever numeric type the stored value
        // comes back as.
        assertEquals(LinkType.TEXT.value, (stored["ty"] as Number).toInt())
    }

    @Test
    fun addTappedBeforeTheBoxesShowSaysSoAndKeepsTheCard() {
        TestHost.newUserAtHome()
        // Only created, so add is tapped before the card has loaded any box.
        val card = cardBeforeItsBoxes("Call the plumber on Monday")

        card.findViewById<Button>(R.id.addLinkAddBtn).performClick()
        TestHost.settle()
        // With no box to add to, the card says so and stays open instead of finishing.
        assertEquals(app.getString(R.string.adding_failed_no_box), ShadowToast.getTextOfLatestToast())
        assertFalse(card.isFinishing)
    }

    @Test
    fun addTappedAgainOnceTheBoxesShowAddsTheText() {
        val home = TestHost.newUserAtHome()
        val card = cardBeforeItsBoxes("Call the plumber on Monday")
        // This first tap fails as in the previous test; settle then gives the card its turn to
        // load the boxes.
        card.findViewById<Button>(R.id.addLinkAddBtn).performClick()
        TestHost.settle()

        card.findViewById<Button>(R.id.addLinkAddBtn).performClick()
        TestHost.settle()
        assertTrue(card.isFinishing)
        // A count of exactly one shows the failed first tap stored nothing.
        assertEquals(1, storedLinks(boxes(home)[0]).count { it["url"] == "Call the plumber on Monday" })
    }

    @Test
    fun aNewsItemFromExploreIsAddedWithItsPreview() {
        serve()
        val home = TestHost.newUserAtHome()
        val url = "http://127.0.0.1:${server.port}/news"

        // As Explore's "add to box" starts the card: the item's link, its preview already known.
        AddLinkActivity.start(home, Link(url, LinkType.URL, "127.0.0.1", "Fresh news", "http://127.0.0.1:${server.port}/n.png", null, SyncState.SYNCED))
        // follow returns the activity the home screen started; the next line checks that it is the
        // card.
        val card = TestHost.follow(home)
        assertTrue(card is AddLinkActivity)
        assertEquals("Fresh news", card.findViewById<EditText>(R.id.linkPreviewTitle).text.toString())
        assertTrue(TestHost.idleUntil { card.findViewById<ImageView>(R.id.linkPreviewImage).drawable != null })
        card.findViewById<Button>(R.id.addLinkAddBtn).performClick()
        TestHost.settle()

        assertTrue(card.isFinishing)
        val stored = storedLinks(boxes(home)[0]).single { it["url"] == url }
        assertEquals("Fresh news", stored["t"])
        // The sync state the Link was given is the one stored.
        assertEquals(SyncState.SYNCED.value, (stored["ss"] as Number).toInt())
    }

    @Test
    fun aShareWithNothingInItIsRefused() {
        // A send of plain text with no EXTRA_TEXT at all.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").setClass(app, AddLinkActivity::class.java)
        val card = TestHost.start(AddLinkActivity::class.java, intent)

        // With nothing to add, the card shows the invalid-request toast and finishes at once.
        assertEquals(app.getString(R.string.invalid_request), ShadowToast.getTextOfLatestToast())
        assertTrue(card.isFinishing)
    }

    /** Another app shares [text]: the system picks the activity that the manifest offers for it. */
    private fun share(text: String): Activity {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // Resolving through the package manager checks that the manifest offers an activity for
        // plain-text sends; !! fails the test if none does.
        val target = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        intent.setClassName(target.packageName, target.name)
        return TestHost.startFrom(intent)
    }

    /** The card for shared [text], created but not yet given a turn to load the boxes. */
    private fun cardBeforeItsBoxes(text: String): Activity {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).setClass(app, AddLinkActivity::class.java)
        // Only create runs, so the card has not yet loaded its boxes when the test taps add.
        return Robolectric.buildActivity(AddLinkActivity::class.java, intent).create().get()
    }

    private fun serve() = TestHost.servePage(server, "A shared page")

    private fun boxes(home: HomeActivity): List<Box> =
            home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single().tabAdapter.boxes

    /** The picture of the first row in "My box", laid out as on a screen. */
    private fun firstImage(home: HomeActivity): ImageView {
        // The LinkFragment whose Box argument is named "My box"; single fails if none or several
        // match.
        val list = home.supportFragmentManager.fragments.filterIsInstance<LinkFragment>()
                .single { (it.arguments!!.getSerializable(LinkFragment.boxKey) as Box).name == "My box" }.view!!.findViewById<RecyclerView>(R.id.recycler)
        // A RecyclerView places no rows until it is measured and laid out; a width of 480 with
        // unbounded height lets its rows be placed.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 480, list.measuredHeight)
        return list.getChildAt(0).findViewById(R.id.linkItemImage)
    }

    private fun storedLinks(box: Box): List<Map<*, *>> =
            (TestHost.valueAt("l/${box.uid}") as Map<*, *>?)?.values?.map { it as Map<*, *> } ?: emptyList()
}
