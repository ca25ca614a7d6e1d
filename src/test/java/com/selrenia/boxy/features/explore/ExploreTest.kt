/*
 * Exercises the Explore news feed under Robolectric against news items written into
 * FirebaseDatabase before each test. It covers the first page and paging, category filtering and
 * how the choice is kept, pull-to-refresh, reloading after a long absence, and opening, sending or
 * boxing an item. reset seeds nine items over four categories, with times counted back from now,
 * and sets the default zone to UTC; restoreZone puts the earlier zone back after each test. Tests
 * reach Explore through openExplore, which taps the Explore item on the home screen and then waits
 * in startExplore until rows have loaded. titles reads the adapter's items, while rowOf needs rows
 * that are actually laid out.
 */
package com.selrenia.boxy.features.explore

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.SystemClock
import android.support.customtabs.CustomTabsService
import android.support.design.widget.BottomNavigationView
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import android.widget.TextView
import com.google.firebase.database.FirebaseDatabase
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.activity.WebViewActivity
import com.selrenia.boxy.features.addlink.AddLinkActivity
import com.selrenia.boxy.features.explore.adapter.NewsAdapter
import com.selrenia.boxy.features.explore.adapter.NewsItem
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.model.LinkType
import com.selrenia.boxy.repository.firebase.NewsFbItem
import com.yalantis.filter.widget.Filter
import com.yalantis.filter.widget.FilterItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class ExploreTest {

    /**
     * A getter, so each use fetches the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, before reset changes the zone, so restoreZone can
     * bring it back.
     */
    private val zone = TimeZone.getDefault()

    // The first page takes two items of category 1 and one of each other category, newest first.
    private val firstPage = listOf("Learning 1h", "Popular 2h", "Fun 3h", "Food 5h", "Popular 6h")
    /**
     * The four items left after the first five, newest first: 7, 8, 9 and 10 hours ago.
     */
    private val secondPage = listOf("Learning 7h", "Fun 8h", "Popular 9h", "Food 10h")

    @Before
    fun reset() {
        TestHost.resetStandIns()
        // The app reads the local clock as UTC where it compares it with the stored times.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // Categories 1 to 4 get 3, 2, 2 and 2 items. The hours set the expected order, with
        // Learning 1h the newest and Food 10h the oldest.
        news(1, "Popular 2h", 2.0)
        news(1, "Popular 6h", 6.0)
        news(1, "Popular 9h", 9.0)
        news(2, "Fun 3h", 3.0)
        news(2, "Fun 8h", 8.0)
        news(3, "Food 5h", 5.0)
        news(3, "Food 10h", 10.0)
        news(4, "Learning 1h", 1.0)
        news(4, "Learning 7h", 7.0)
    }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun theFeedShowsTheNewestNewsOfAllCategoriesFirst() {
        val explore = openExplore().get()

        // take(5) because more items may already follow the first page.
        assertEquals(firstPage, titles(explore).take(5))
        val row = rowOf(explore, "Fun 3h")
        // The domain comes from the stored item's domain field. The category label for category 2
        // reads "#Fun".
        assertEquals("127.0.0.1", row.findViewById<TextView>(R.id.newsItemDomain).text.toString())
        assertEquals("#Fun", row.findViewById<TextView>(R.id.newsItemCategory).text.toString())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val explore = openExplore().get()

        val list = explore.findViewById<RecyclerView>(R.id.exploreRecyclerView)
        // A 10000 px scroll is far past the list's end, which triggers the next page. Five items
        // plus four more gives the 9 awaited here.
        list.scrollBy(0, 10000)
        TestHost.idleUntil { titles(explore).size >= 9 }

        assertEquals(firstPage + secondPage, titles(explore))
    }

    @Test
    fun theChosenCategoryIsShownAndKeptForTheNextVisit() {
        val first = openExplore()
        val filter = first.get().findViewById<Filter<*>>(R.id.category_filter)
        // Clicking the filter's first child opens the chips, and clicking it again after picking
        // Fun closes them. All category choices in these tests follow this open, pick, close
        // pattern.
        filter.getChildAt(0).performClick()
        chip(filter, "Fun").performClick()
        filter.getChildAt(0).performClick()
        TestHost.idleUntil { titles(first.get()) == listOf("Fun 3h", "Fun 8h") }
        assertEquals(listOf("Fun 3h", "Fun 8h"), titles(first.get()))
        // The first activity is fully destroyed, so the new one can only show Fun from a stored
        // choice, not from live views.
        first.pause().stop().destroy()

        // Starts a new activity with the same intent that the first one received.
        val again = startExplore(first.intent)
        val filterAgain = again.get().findViewById<Filter<*>>(R.id.category_filter)
        // summary reads the text that the filter shows for its current choice.
        assertEquals("Fun", summary(filterAgain))
        assertEquals(listOf("Fun 3h", "Fun 8h"), titles(again.get()))

        // The first chip stands for all categories: it clears the choice.
        filterAgain.getChildAt(0).performClick()
        // The expected result for this chip is the unfiltered feed and the all_categories summary.
        chip(filterAgain, "Boxy").performClick()
        TestHost.idleUntil { titles(again.get()).size >= 5 }
        assertEquals(firstPage, titles(again.get()).take(5))
        assertEquals(app.getString(R.string.all_categories), summary(filterAgain))
    }

    @Test
    fun aSecondChoiceMadeWhileTheFirstStillLoadsShowsOnlyItsNews() {
        val explore = openExplore().get()
        val filter = explore.findViewById<Filter<*>>(R.id.category_filter)
        filter.getChildAt(0).performClick()
        chip(filter, "Fun").performClick()
        filter.getChildAt(0).performClick()
        // Food instead, before the Fun news have come.
        filter.getChildAt(0).performClick()
        // Clicking Fun again unselects it, and Food is picked in its place. This all happens
        // before any settle, so the Fun request may still be pending.
        chip(filter, "Fun").performClick()
        chip(filter, "Food").performClick()
        filter.getChildAt(0).performClick()
        // Lets both requests answer. Only the Food items may remain, whatever order the answers
        // arrive in.
        TestHost.settle()

        assertEquals(listOf("Food 5h", "Food 10h"), titles(explore))
    }

    @Test
    fun pullingDownShowsNewerNewsOnTop() {
        val explore = openExplore().get()
        // Published after the screen loaded (its time a minute on from now).
        news(3, "Food new", -1.0 / 60)

        val swipe = explore.findViewById<SwipeRefreshLayout>(R.id.swipereToRfresh)
        // pullToRefresh calls the refresh listener directly. The test then waits for the spinner
        // to stop, which marks the refresh as done.
        pullToRefresh(swipe)
        TestHost.idleUntil { !swipe.isRefreshing }

        assertEquals("Food new", titles(explore).first())
        // The new item goes on top, and the earlier first page follows unchanged.
        assertEquals(firstPage, titles(explore).drop(1).take(5))
    }

    @Test
    fun leavingWhileARefreshIsUnderwayDoesNotCrash() {
        val explore = openExplore()
        val errors = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        // Collects errors that escape on the main thread instead of letting them end the run. The
        // old handler goes back in the finally block, so later tests are unaffected.
        thread.setUncaughtExceptionHandler { _, e -> errors.add(e) }
        try {
            // The answer is on its way to the main thread when the user leaves; on a device an
            // uncaught error there stops the app.
            pullToRefresh(explore.get().findViewById(R.id.swipereToRfresh))
            // The activity is torn down before settle delivers the refresh answer, so the answer
            // reaches a destroyed screen.
            explore.pause().stop().destroy()
            TestHost.settle()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // Comparing against an empty list makes a failure print the collected errors.
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun comingBackHoursLaterReloadsTheFeed() {
        val explore = openExplore()
        // Written after the feed loaded; at 30 minutes old it is newer than every seeded item.
        news(1, "Popular 30m", 0.5)

        // Back within the hour: the list stays as it was.
        explore.pause().resume()
        TestHost.settle()
        // Still the old first page: a resume within the hour does not reload.
        assertEquals(firstPage, titles(explore.get()).take(5))

        // Back five hours later (the clock moves on by a change of zone): the feed loads again.
        explore.pause()
        // The zone changes between pause and resume. Because the app reads the local clock as UTC,
        // resume sees five more hours on the clock.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"))
        explore.resume()
        TestHost.idleUntil { titles(explore.get()).firstOrNull() == "Popular 30m" }
        // After the reload, Popular 30m (0.5 h) sits ahead of Learning 1h.
        assertEquals(listOf("Popular 30m", "Learning 1h", "Popular 2h", "Fun 3h", "Food 5h"), titles(explore.get()).take(5))
    }

    @Test
    fun tappingANewsItemOpensItsPage() {
        val explore = openExplore()

        rowOf(explore.get(), "Fun 3h").performClick()
        // The dim overlay shows while the page opens, and the resume below hides it again.
        assertEquals(View.VISIBLE, explore.get().findViewById<View>(R.id.exploreDimm).visibility)
        // No custom-tabs browser is registered yet, so the tap must start the app's
        // WebViewActivity; the cast fails otherwise.
        val web = TestHost.follow(explore.get()) as WebViewActivity
        assertEquals(url("Fun 3h"), shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        explore.pause().resume()
        assertEquals(View.GONE, explore.get().findViewById<View>(R.id.exploreDimm).visibility)

        // With a browser that offers custom tabs, the page opens there.
        val browser = ComponentName("org.example.browser", "org.example.browser.Main")
        val packages = shadowOf(app.packageManager)
        // Registers, in one package, an activity that handles http VIEW intents and a service that
        // answers the custom-tabs connection action. The started intent must then name that
        // package.
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
        })
        val tabs = ComponentName("org.example.browser", "org.example.browser.Tabs")
        packages.addServiceIfNotPresent(tabs)
        packages.addIntentFilterForService(tabs, IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION))
        rowOf(explore.get(), "Learning 1h").performClick()
        val tab = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse(url("Learning 1h")), tab.data)
        assertEquals("org.example.browser", tab.`package`)
    }

    @Test
    fun theItemMenuOpensThePageElsewhereOrSendsIt() {
        val explore = openExplore().get()

        val menu = openMenu(explore, "Fun 3h")
        // Entry 0 opens the page in a browser and entry 1 sends it; the clicks below rely on this
        // order.
        assertEquals(listOf("Open in browser", "Send"), (0 until menu.count).map { menu.getItemAtPosition(it).toString() })
        menu.performItemClick(menu.getChildAt(0), 0, 0)
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse(url("Fun 3h")), view.data)

        openMenu(explore, "Learning 1h").let { it.performItemClick(it.getChildAt(1), 1, 1) }
        // Sending goes through a chooser, which wraps the ACTION_SEND intent in EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Learning 1h", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(url("Learning 1h"), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun addingANewsItemToABoxOpensTheAddLinkScreenWithItsLink() {
        val explore = openExplore().get()

        rowOf(explore, "Popular 2h").findViewById<View>(R.id.addNewsToBox).performClick()

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AddLinkActivity::class.java.name, intent.component!!.className)
        // The Link travels as a serializable extra under AddLinkActivity.extraKey. Its url, title
        // and domain must match the news item.
        val link = intent.getSerializableExtra(AddLinkActivity.extraKey) as Link
        assertEquals(url("Popular 2h"), link.url)
        assertEquals("Popular 2h", link.title)
        assertEquals("127.0.0.1", link.domain)
        assertEquals(LinkType.URL, link.type)
    }

    private fun url(title: String) = "http://127.0.0.1/news/" + title.replace(' ', '-')

    /** A news item as the server writes it: time stored negated, in epoch seconds. */
    private fun news(category: Int, title: String, hoursAgo: Double) {
        // hoursAgo 2.0 gives now minus 7200 s, and -1/60 gives now plus 60 s. The value is stored
        // negated, so a newer item gets a smaller stored number.
        val time = System.currentTimeMillis() / 1000 - (hoursAgo * 3600).toLong()
        // push adds a child under a new key below ns/c<category>. setValue is not waited on here;
        // later settling and idling let it complete.
        FirebaseDatabase.getInstance().getReference("ns/c$category").push()
                .setValue(NewsFbItem(url(title), "127.0.0.1", title, "", category, -time))
    }

    /** A new user goes from home to Explore through the bottom navigation. */
    private fun openExplore(): ActivityController<ExploreActivity> {
        val home = TestHost.newUserAtHome()
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_explore
        // Robolectric only records started activities, so the test takes the recorded intent,
        // checks its target and builds the activity itself.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ExploreActivity::class.java.name, intent.component!!.className)
        return startExplore(intent)
    }

    private fun startExplore(intent: Intent): ActivityController<ExploreActivity> {
        // setup moves the activity through create, start and resume, and makes it visible.
        val explore = Robolectric.buildActivity(ExploreActivity::class.java, intent).setup()
        // Waits until the progress bar is gone and at least one news title is present.
        TestHost.idleUntil {
            explore.get().findViewById<View>(R.id.exploreProgressBar).visibility == View.GONE && titles(explore.get()).isNotEmpty()
        }
        return explore
    }

    /**
     * Reads the adapter's data rather than views, so it also counts items not laid out on screen.
     * Entries that are not NewsItem are skipped.
     */
    private fun titles(explore: ExploreActivity) =
            (explore.findViewById<RecyclerView>(R.id.exploreRecyclerView).adapter as NewsAdapter)
                    .adapterItems.filterIsInstance<NewsItem>().map { it.news.title }

    private fun rowOf(explore: ExploreActivity, title: String): View {
        val list = explore.findViewById<RecyclerView>(R.id.exploreRecyclerView)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // A row without a title view yields "null" here, so it never matches a real title. The
        // error lists the titles on screen to show what was there instead.
        return rows.firstOrNull { it.findViewById<TextView>(R.id.newsItemTitle)?.text.toString() == title }
                ?: error("no row $title among " + rows.map { it.findViewById<TextView>(R.id.newsItemTitle)?.text })
    }

    /**
     * Walks the filter's whole view tree. single fails unless exactly one FilterItem has the text.
     */
    private fun chip(filter: Filter<*>, text: String): View {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view is FilterItem && view.text.toString() == text) found.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(filter)
        return found.single()
    }

    /**
     * Assumes the first child's first child is the TextView that holds the summary.
     */
    private fun summary(filter: Filter<*>) = ((filter.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()

    private fun openMenu(explore: ExploreActivity, title: String): ListView {
        rowOf(explore, title).findViewById<View>(R.id.newsItemMoreBtn).performClick()
        // Gives settle 300 ms before the popup window is read.
        TestHost.settle(java.time.Duration.ofMillis(300))
        return shadowOf(app).latestPopupWindow.contentView as ListView
    }

    /**
     * A finger drags the list down and lets go; the spinner shows, and once it settles the widget
     * tells its refresh listener (the settling animation is not run here).
     */
    private fun pullToRefresh(swipe: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = swipe.width / 2f
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        // Down at y = 10, ten moves of 60 px each over 100 ms, then up at y = 610 at 120 ms: a 600
        // px downward drag.
        for (i in 1..10) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, 10f + 60 * i, 0))
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, 610f, 0))
        // The widget must already show its spinner after the gesture, before its listener is
        // called below.
        assertTrue(swipe.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
