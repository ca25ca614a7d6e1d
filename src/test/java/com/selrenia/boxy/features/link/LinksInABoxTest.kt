/*
 * Drives the box tabs on the home screen under Robolectric to check how links are listed, paged,
 * added, edited, moved, deleted, shared and opened. Each test starts from TestHost.newUserAtHome,
 * whose user has three boxes (My box, Memes, Recipes) with links in them. Tests check both the
 * rows on screen and the fields stored under l/<box uid>, read through storedLinks. Where a page
 * must be fetched, serve has the MockWebServer answer with a page titled "A box of links", and
 * stop shuts the server down after each test. rows lays a box's list out tall enough for every
 * row; titles, row and clickMenu build on it.
 */
package com.selrenia.boxy.features.link

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import android.support.customtabs.CustomTabsService
import android.support.v4.app.DialogFragment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.activity.MoveLinkActivity
import com.selrenia.boxy.activity.WebViewActivity
import com.selrenia.boxy.features.add.link.NewLinkFragment
import com.selrenia.boxy.features.box.BoxFragment
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.model.SyncState
import com.selrenia.boxy.model.createTextLink
import com.google.firebase.database.FirebaseDatabase
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.threeten.bp.ZoneOffset

@RunWith(RobolectricTestRunner::class)
class LinksInABoxTest {

    /**
     * One server per test instance, shut down by stop.
     */
    private val server = MockWebServer()

    @Before
    fun reset() = TestHost.resetStandIns()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aBoxListsItsLinksAsTheyComeAndPagesInTheOlderOnes() {
        val home = TestHost.newUserAtHome()
        // boxes follows tab order, so index 2 is Recipes.
        val recipes = boxes(home)[2]

        // Links written while the box shows come into its list at once, newest first.
        for (k in 1..10) {
            // Each link is added 10 s after the box's own time times k, so Link 10 is the newest.
            // blockingGet waits for each write before the next one.
            BoxApplication.component.linkRepository.linkToBox(Link("http://127.0.0.1/$k", LinkType.URL, "127.0.0.1", "Link $k",
                    syncState = SyncState.SYNCED, addedTime = recipes.addedTime.plusSeconds(10L * k), boxUid = recipes.uid), recipes).blockingGet()
        }
        TestHost.settle()
        // Eleven titles: Link 10 down to Link 1, then the box's existing "Chocolate cake recipe".
        val newestFirst = (10 downTo 1).map { "Link $it" } + "Chocolate cake recipe"
        assertEquals(newestFirst, titles(home, "Recipes"))

        // The app has been opened more than three times: the list has an ad row after the third
        // link. Leaving the screen keeps the time of the link after the ad as the box's sync time.
        BoxApplication.component.preferenceStore.put("open_counter", 4)
        // A second HomeActivity is built, settled and fully torn down, so its leave path writes
        // the sync time.
        Robolectric.buildActivity(HomeActivity::class.java).setup().also { TestHost.settle() }.pause().stop().destroy()
        TestHost.settle()
        // Rows 0 to 2 are Links 10, 9 and 8 and the ad comes next, so the link after it is Link 7,
        // at the box's time plus 70 s. It is stored negated under b/<uid>/st.
        val link7 = recipes.addedTime.plusSeconds(70).toEpochSecond(ZoneOffset.UTC)
        assertEquals(-link7, (TestHost.valueAt("b/${recipes.uid}/st") as Number).toLong())

        // Opened again, the list starts from that link and pages the older ones in as it scrolls.
        val again = TestHost.start(HomeActivity::class.java)
        // Three scrolls of 1000 px, each followed by a settle, give the older pages room to load.
        repeat(3) {
            list(again, "Recipes").scrollBy(0, 1000)
            TestHost.settle()
        }
        val rows = rows(again, "Recipes")
        assertNotNull(rows[3].findViewById<View>(R.id.adView))
        // The ad row has no title view, so filterNotNull drops it and the same eleven titles must
        // remain in order.
        assertEquals(newestFirst, rows.map { it.findViewById<TextView>(R.id.linkItemTitle)?.text?.toString() }.filterNotNull())
    }

    @Test
    fun aNewLinkGetsItsTitleAndImageFromItsPage() {
        serve()
        val home = TestHost.newUserAtHome()

        addInDialog(home, "http://127.0.0.1:${server.port}/page")

        // idleUntil returns whether its condition became true, and the assert fails the test if it
        // timed out.
        assertTrue(TestHost.idleUntil { titles(home, "My box").firstOrNull() == "A box of links" })
        val stored = storedLinks(boxes(home)[0]).single { it["t"] == "A box of links" }
        // The "iu" field holds the image address taken from the served page.
        assertEquals("http://127.0.0.1:${server.port}/a.png", stored["iu"])
        assertTrue(TestHost.idleUntil {
            val image = rows(home, "My box")[0].findViewById<ImageView>(R.id.linkItemImage).drawable
            // The image counts as loaded only once the row's drawable is not the placeholder
            // resource.
            image != null && shadowOf(image).createdFromResId != R.drawable.ic_landscape_black_24dp
        })
    }

    @Test
    fun typedTextIsKeptAsATextLinkAndAnAddressNeedsItsScheme() {
        val home = TestHost.newUserAtHome()
        home.findViewById<View>(R.id.fabBookmark).performClick()
        TestHost.settle()
        val form = newLinkForm(home)
        // Spinner position 1 picks Memes, which matches boxes index 1.
        form.findViewById<Spinner>(R.id.newLinkBoxSpinner).setSelection(1)
        TestHost.settle()

        // A bare "example.com" with no scheme is refused with the add_http toast and nothing is
        // stored, so Memes keeps only its one link.
        form.findViewById<EditText>(R.id.addViewNameEdit).setText("example.com")
        form.findViewById<View>(R.id.newLinkAddBtn).performClick()
        TestHost.settle()
        assertEquals(home.getString(R.string.add_http), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("A meme picture"), storedLinks(boxes(home)[1]).map { it["t"] })

        // Text that is not an address is stored as a TEXT link, with both url and title set to the
        // text.
        form.findViewById<EditText>(R.id.addViewNameEdit).setText("Buy milk and eggs")
        form.findViewById<View>(R.id.newLinkAddBtn).performClick()
        TestHost.settle()
        assertEquals(home.getString(R.string.added_as_text), ShadowToast.getTextOfLatestToast())
        val stored = storedLinks(boxes(home)[1]).single { it["url"] == "Buy milk and eggs" }
        assertEquals("Buy milk and eggs", stored["t"])
        assertEquals(LinkType.TEXT.value, (stored["ty"] as Number).toInt())
        assertEquals(listOf("Buy milk and eggs", "A meme picture"), titles(home, "Memes"))
    }

    @Test
    fun withNoBoxLeftTheFormSaysSoAndStaysOpen() {
        val home = TestHost.newUserAtHome()
        // The user's boxes are gone from the database.
        boxes(home).toList().forEach { FirebaseDatabase.getInstance().getReference("b/${it.uid}").setValue(null) }
        TestHost.settle()
        home.findViewById<View>(R.id.fabBookmark).performClick()
        TestHost.settle()
        val form = newLinkForm(home)

        form.findViewById<EditText>(R.id.addViewNameEdit).setText("Buy milk and eggs")
        form.findViewById<View>(R.id.newLinkAddBtn).performClick()
        TestHost.settle()
        assertEquals(home.getString(R.string.adding_failed_no_box), ShadowToast.getTextOfLatestToast())
        // The form's "NEW" fragment must still be attached after the failed add.
        assertNotNull(home.supportFragmentManager.findFragmentByTag("NEW"))
    }

    @Test
    fun aCopiedLinkIsOfferedAndAdded() {
        serve()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val url = "http://127.0.0.1:${server.port}/copied"
        // The clip has words before the address; the snackbar must offer only the address.
        clipboard.primaryClip = ClipData.newPlainText("text", "Read this: $url")
        val home = TestHost.newUserAtHome()

        assertEquals(home.getString(R.string.copied_link, url), home.findViewById<TextView>(R.id.snackbar_text).text.toString())
        home.findViewById<View>(R.id.snackbar_action).performClick()
        TestHost.settle()
        val form = newLinkForm(home)
        assertEquals(url, form.findViewById<EditText>(R.id.addViewNameEdit).text.toString())
        form.findViewById<View>(R.id.newLinkAddBtn).performClick()
        TestHost.settle()

        // Wrapping the result in listOf also checks that exactly one stored link has this url and
        // that its "bi" is My box's uid.
        assertEquals(listOf(boxes(home)[0].uid), storedLinks(boxes(home)[0]).filter { it["url"] == url }.map { it["bi"] })
        assertTrue(TestHost.idleUntil { titles(home, "My box").firstOrNull() == "A box of links" })
    }

    @Test
    fun aLinksTitleIsEdited() {
        val home = TestHost.newUserAtHome()

        // Menu position 1 opens the edit dialog, which is found in the box's LinkFragment child
        // manager under "edit_link_dialog".
        clickMenu(row(home, "My box", "A page from Wikipedia"), 1)
        val dialog = linkFragment(home, "My box").childFragmentManager.findFragmentByTag("edit_link_dialog") as DialogFragment
        dialog.dialog.findViewById<EditText>(R.id.editLinkTitleET).setText("Nikola Tesla")
        dialog.dialog.findViewById<Button>(R.id.dialogConfirmBtn).performClick()
        TestHost.settle()

        val titles = storedLinks(boxes(home)[0]).map { it["t"] }
        assertTrue("Nikola Tesla" in titles && "A page from Wikipedia" !in titles)
        // Still four links, so the edit replaced the title rather than adding a link.
        assertEquals(4, titles.size)
        assertTrue("Nikola Tesla" in titles(home, "My box"))
    }

    @Test
    fun aLinkIsMovedToAnotherBox() {
        val home = TestHost.newUserAtHome()
        val (myBox, memes) = boxes(home)

        // Menu position 2 starts MoveLinkActivity, which lists all three boxes.
        clickMenu(row(home, "My box", "A video from YouTube"), 2)
        val move = TestHost.follow(home) as MoveLinkActivity
        assertEquals(move.getString(R.string.move_from_to, "My box"), move.findViewById<TextView>(R.id.moveLinkTitle).text.toString())
        val choices = move.findViewById<RecyclerView>(R.id.boxList)
        assertEquals(3, choices.adapter!!.itemCount)
        assertFalse(move.isFinishing)
        // Position 1 is Memes; choosing it moves the link and finishes the activity.
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestHost.settle()

        assertTrue(move.isFinishing)
        assertEquals(move.getString(R.string.moved), ShadowToast.getTextOfLatestToast())
        val moved = storedLinks(memes).single { it["t"] == "A video from YouTube" }
        assertEquals(memes.uid, moved["bi"])
        assertTrue(storedLinks(myBox).none { it["t"] == "A video from YouTube" })
        // My box drops from four links to three.
        assertEquals(3, storedLinks(myBox).size)
        assertEquals(listOf("A video from YouTube", "A meme picture"), titles(home, "Memes"))
        assertTrue("A video from YouTube" !in titles(home, "My box"))
    }

    @Test
    fun deletingTheLastLinkLeavesAnEmptyBox() {
        val home = TestHost.newUserAtHome()

        // Menu position 4 deletes Memes' only link.
        clickMenu(row(home, "Memes", "A meme picture"), 4)

        val memes = boxes(home)[1]
        assertEquals(emptyList<Map<*, *>>(), storedLinks(memes))
        // The one row left must be a TextView with the box_empty text; the cast fails for any
        // other row.
        assertEquals(listOf(home.getString(R.string.box_empty)), rows(home, "Memes").map { (it as TextView).text.toString() })

        // The next link takes the place of the empty row.
        BoxApplication.component.linkRepository.linkToBox("A new meme".createTextLink().copy(boxUid = memes.uid), memes).blockingGet()
        TestHost.settle()
        assertEquals(listOf("A new meme"), rows(home, "Memes").map { it.findViewById<TextView>(R.id.linkItemTitle).text.toString() })
    }

    @Test
    fun aLinkIsSharedAndOpenedInAnotherApp() {
        val home = TestHost.newUserAtHome()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val wikipedia = "https://en.wikipedia.org/wiki/Nikola_Tesla"

        // Menu position 3 shares through a chooser wrapping ACTION_SEND, and position 0 opens the
        // page through ACTION_VIEW.
        clickMenu(row(home, "My box", "A page from Wikipedia"), 3)
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(wikipedia, send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("A page from Wikipedia", send.getStringExtra(Intent.EXTRA_SUBJECT))

        clickMenu(row(home, "My box", "A page from Wikipedia"), 0)
        val view = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(wikipedia, view.dataString)
    }

    @Test
    fun aLinkOpensInTheAppOrInABrowsersTabAndATextInADialog() {
        val home = TestHost.newUserAtHome()

        // No browser here offers custom tabs, so the page opens in the app's own web view.
        row(home, "My box", "A page from Wikipedia").performClick()
        TestHost.settle()
        val web = TestHost.follow(home)
        assertTrue(web is WebViewActivity)
        assertEquals("https://en.wikipedia.org/wiki/Nikola_Tesla", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)

        // On a text link, position 0 shows the text in a dialog instead of starting an activity.
        clickMenu(row(home, "My box", "A box can hold plain text too"), 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("A box can hold plain text too", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        dialog.dismiss()

        // With a browser that offers custom tabs, the page opens in its tab.
        val browser = "org.example.browser"
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Registers a browser for http VIEW intents and a custom-tabs service in the same package,
        // so the next tap must open a tab there.
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = browser; name = "Browser" } })
        packages.addResolveInfoForIntent(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(browser),
                ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = browser; name = "Tabs" } })
        row(home, "My box", "A page from Wikipedia").performClick()
        TestHost.settle()
        val tab = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(browser, tab.`package`)
        assertEquals("https://en.wikipedia.org/wiki/Nikola_Tesla", tab.dataString)
        // EXTRA_SESSION on the intent marks it as a custom-tabs launch.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))
    }

    private fun serve() = TestHost.servePage(server, "A box of links")

    private fun addInDialog(home: HomeActivity, text: String) {
        home.findViewById<View>(R.id.fabBookmark).performClick()
        TestHost.settle()
        val form = newLinkForm(home)
        form.findViewById<EditText>(R.id.addViewNameEdit).setText(text)
        form.findViewById<View>(R.id.newLinkAddBtn).performClick()
        TestHost.settle()
    }

    /**
     * The form is the NewLinkFragment inside the "NEW" fragment's child manager. The !! calls and
     * single fail if the form is not open.
     */
    private fun newLinkForm(home: HomeActivity): View = home.supportFragmentManager.findFragmentByTag("NEW")!!
            .childFragmentManager.fragments.filterIsInstance<NewLinkFragment>().single().view!!

    /**
     * Boxes come from the single BoxFragment's tab adapter, in tab order.
     */
    private fun boxes(home: HomeActivity): List<Box> =
            home.supportFragmentManager.fragments.filterIsInstance<BoxFragment>().single().tabAdapter.boxes

    /** The links the stand-in database holds for [box], each as its stored fields. */
    private fun storedLinks(box: Box): List<Map<*, *>> =
            (TestHost.valueAt("l/${box.uid}") as Map<*, *>?)?.values?.map { it as Map<*, *> } ?: emptyList()

    /**
     * Picks the LinkFragment whose Box argument under boxKey has this name; single fails if none
     * or several match.
     */
    private fun linkFragment(home: HomeActivity, box: String) = home.supportFragmentManager.fragments
            .filterIsInstance<LinkFragment>().single { (it.arguments!!.getSerializable(LinkFragment.boxKey) as Box).name == box }

    private fun list(home: HomeActivity, box: String): RecyclerView = linkFragment(home, box).view!!.findViewById(R.id.recycler)

    /** The rows of a box's list, laid out as on a screen tall enough to show them all. */
    private fun rows(home: HomeActivity, box: String): List<View> {
        val list = list(home, box)
        // An exact width of 480 with an unspecified height lets the RecyclerView lay out every row
        // as a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, 480, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titles(home: HomeActivity, box: String) =
            rows(home, box).mapNotNull { it.findViewById<TextView>(R.id.linkItemTitle)?.text?.toString() }

    private fun row(home: HomeActivity, box: String, title: String) =
            rows(home, box).single { it.findViewById<TextView>(R.id.linkItemTitle)?.text?.toString() == title }

    /** Opens the row's menu and clicks its entry at [position]. */
    private fun clickMenu(row: View, position: Int) {
        row.findViewById<View>(R.id.linkItemMoreBtn).performClick()
        TestHost.settle(java.time.Duration.ofMillis(300))
        // findList searches the popup's content view, since the ListView may sit inside other
        // views.
        val list = findList(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // The clicked view is built by the adapter for that position, so the click does not depend
        // on the popup list's laid-out children.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        TestHost.settle()
    }

    /**
     * Depth-first search that returns the first ListView found, or null if there is none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findList(view.getChildAt(it)) }.firstOrNull()
        else -> null
    }
}
