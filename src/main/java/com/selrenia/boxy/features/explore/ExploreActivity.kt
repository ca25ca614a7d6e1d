/*
 * Hosts the explore screen. It sets up the toolbar, adds ExploreFragment into its container on
 * first creation, and shows a snackbar with the logged-in user's name when started with that
 * extra. Opening a news item shows a dim overlay and passes the URL to the injected UrlNavigator.
 * onResume hides the overlay again, so it is visible only while the user is away on that page.
 */
package com.selrenia.boxy.features.explore

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.view.View
import com.selrenia.boxy.AppResources.ViewIds
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.BaseActivity
import com.selrenia.boxy.model.News
import com.selrenia.boxy.navigation.UrlNavigator
import com.selrenia.ui.extensions.isVisible
import com.selrenia.ui.extensions.setVisible
import javax.inject.Inject

class ExploreActivity : BaseActivity() {

    @Inject lateinit var internalBrowser: UrlNavigator

    override fun getNavigationItemId() = R.id.navigation_explore

    companion object {
        val EXTRA_SHOW_LOGGED_AS_SNACKBAR = "extra_show_logged_as_snackbar"

        fun start(context: Activity) {
            val intent = Intent(context, ExploreActivity::class.java)
            // REORDER_TO_FRONT brings an existing ExploreActivity to the top of the task instead
            // of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(intent)
        }
    }


    override fun getLayoutResId() = R.layout.screen_explore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra's value is the username that goes into the snackbar message.
        if (intent.hasExtra(EXTRA_SHOW_LOGGED_AS_SNACKBAR)) {
            showLoggedAsSnackbar(intent.getStringExtra(EXTRA_SHOW_LOGGED_AS_SNACKBAR))
        }
        setSupportActionBar(findViewById(ViewIds.exploreToolbar))
        with(findViewById<Toolbar>(ViewIds.exploreToolbar)) {
            setNavigationIcon(R.drawable.ic_subscriptions_white_24dp)
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // here would put two lists in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.exploreListContainer, ExploreFragment())
                    .commit()
        }

        AnalyticsEvents.logContentView("ExploreActivity")

    }

    override fun onResume() {
        super.onResume()
        // The dim overlay is set by openNews; clearing it here means the screen is usable again
        // once the user comes back.
        if (findViewById<View>(ViewIds.exploreDimm).isVisible()) {
            findViewById<View>(ViewIds.exploreDimm).setVisible(false)
        }
    }

    fun showLoggedAsSnackbar(username: String) {
        val message = getString(R.string.logged_us, username)
        val snackbar = Snackbar.make(findViewById<CoordinatorLayout>(ViewIds.exploreCoordinator), message, Snackbar.LENGTH_LONG)
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(this, R.color.primary_dark))
        snackbar.show()
    }

    fun openNews(news: News) {
        // Dims the screen before handing off the URL, so it stays dimmed until the next onResume.
        findViewById<View>(ViewIds.exploreDimm).setVisible(true)
        internalBrowser.openUrl(news.url)
    }

}
