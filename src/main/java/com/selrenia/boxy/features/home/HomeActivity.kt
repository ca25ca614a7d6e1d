/*
 * Runs the home screen, which hosts the box chooser fragment and a pager of links. It turns
 * floating-button taps, toolbar taps and snackbar actions into BoxAction dispatches through the
 * shared CurrentBoxManager. A box passed in the launch intent goes to the presenter and is pushed
 * to the manager in onCreate, and a box in a later intent is pushed in onNewIntent. The presenter
 * drives the screen back through the HomeView callbacks such as showBox, showPastedLink and
 * openNewItemDialog.
 */
package com.selrenia.boxy.features.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewPager
import android.view.Menu
import android.view.MenuItem
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.BaseActivity
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.features.BoxAction
import com.selrenia.boxy.features.box.BoxFragment
import com.selrenia.boxy.features.box.HomeBoxMenu
import com.selrenia.boxy.features.intro.BoxSliderDialog
import com.selrenia.boxy.features.reminder.WeeklyReminderJob
import com.selrenia.boxy.navigation.UrlNavigator
import com.selrenia.ui.extensions.isVisible
import com.selrenia.ui.extensions.setVisible
import com.selrenia.ui.extensions.showSnackbar
import javax.inject.Inject
import kotlinx.android.synthetic.main.screen_home.*

class HomeActivity : BaseActivity(), HomeView {

    @Inject
    lateinit var presenter: HomePresenter
    @Inject
    lateinit var internalBrowser: UrlNavigator
    @Inject
    lateinit var homeBoxMenuHandler: HomeBoxMenu
    @Inject
    lateinit var currentBoxManager: CurrentBoxManager

    private var newBoxDialog: DialogFragment? = null

    override fun getNavigationItemId(): Int = R.id.navigation_home

    override fun getLayoutResId(): Int = R.layout.screen_home

    // Builds the intents for this screen, and the reorder flag makes a launch reuse a running
    // instance.
    companion object Launcher {
        private var boxExtraKey = "box_extra"
        fun getExtraKey() = boxExtraKey

        fun start(context: Activity) {
            context.startActivity(createIntent(context))
        }

        /**
         * A null box is still stored as an extra, and it reads back as null.
         */
        fun start(context: Activity, box: Box?) {
            context.startActivity(createIntent(context).apply {
                putExtra(getExtraKey(), box)
            })
        }

        private fun createIntent(context: Activity) =
                Intent(context, HomeActivity::class.java)
                        .apply {
                            // Brings an existing instance to the front instead of stacking a new
                            // one, so the new intent arrives in onNewIntent.
                            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(homeToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        homeToolbar?.setNavigationIcon(R.drawable.ic_private_white_24dp)
        homeToolbar.setNavigationOnClickListener { onPrivateNavigationClick() }
        // This runs only on first creation. After recreation the fragment manager restores
        // BoxFragment itself, and adding it again would put a second one in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.boxChooser, BoxFragment.newInstance())
                    .commit()
        }
        fabBookmark.setOnClickListener { currentBoxManager.dispatchAction(BoxAction.ADD) }
        fabBox.setOnClickListener { currentBoxManager.dispatchAction(BoxAction.ADD_BOX) }

        // Without the extra this is null, so bindBox receives null and nothing is pushed.
        val box = intent.getSerializableExtra(Launcher.getExtraKey()) as Box?
        presenter.bindBox(box)
        box?.let { currentBoxManager.pushBox(it) }

        AnalyticsEvents.logContentView("HomeActivity")
    }

    override fun onResume() {
        super.onResume()
        // Checks the clipboard each time the screen comes back to the foreground.
        presenter.pasteFromClipboard()
        // Clears the dim that openLink shows when it hands a URL to the browser.
        if (homeDimm.isVisible()) homeDimm.setVisible(false)
    }

    override fun onStop() {
        super.onStop()
        // Leaves the action menu closed when the screen is next shown.
        fabHome.collapse()
    }

    val viewPager: ViewPager get() = linkViewPager

    override fun showPastedLink(pastedLink: String) {
        val message = getString(R.string.copied_link, pastedLink.trim())
        homeCoordinator.showSnackbar(message, R.string.add, {
            currentBoxManager.dispatchAction(BoxAction.ADD_WITH_PASTE)
        })
    }

    override fun showBox(box: Box) {
        homeLoading.setVisible(false)
        toolbarTitle.text = box.name
        // A size below 2 picks the private icon and handler, so a size of 1 shows private and a
        // size of 3 shows public. The listener set here replaces the one set in onCreate.
        homeToolbar?.setNavigationIcon(if (box.size < 2) R.drawable.ic_private_white_24dp else R.drawable.ic_public_white_24)
        homeToolbar.setNavigationOnClickListener {
            if (box.size < 2) onPrivateNavigationClick() else onPublicNavigationClick()
        }
    }

    private fun onPrivateNavigationClick() {
        homeCoordinator.showSnackbar(
                getString(R.string.private_box_snap),
                R.string.share_it,
                {
                    currentBoxManager.dispatchAction(BoxAction.SHARE)
                },
                false,
                0
        )
    }

    private fun onPublicNavigationClick() {
        homeCoordinator.showSnackbar(
                getString(R.string.public_box_snap),
                R.string.menu_edit,
                {
                    currentBoxManager.dispatchAction(BoxAction.SHARE)
                },
                false,
                0
        )
    }

    override fun onBackPressed() {
        // Back first closes an expanded action menu. Only a later press schedules the weekly
        // reminder and finishes this activity along with those beneath it that share its affinity.
        if (fabHome.isExpanded()) {
            fabHome.collapse()
        } else {
            WeeklyReminderJob.schedule()
            finishAffinity()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val box = intent.getSerializableExtra(Launcher.getExtraKey()) as Box?
        box?.let { currentBoxManager.pushBox(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        fabHome.collapse()
        // Every item other than action_more shares the current box, and the method always reports
        // the item as handled.
        if (item.itemId == R.id.action_more) homeBoxMenuHandler.showMenu(findViewById(R.id.action_more))
        else homeBoxMenuHandler.shareCurrentBox()
        return true
    }

    override fun openNewItemDialog(box: Box?, url: String?, isFirstLink: Boolean) {
        fabHome.collapse()
        // Keeps the dialog so dismissNewBoxDialog can close it later.
        newBoxDialog = BoxSliderDialog.newInstance(box, url, isFirstLink)
        newBoxDialog?.show(supportFragmentManager, "NEW")
    }

    fun dismissNewBoxDialog() {
        newBoxDialog?.dismiss()
    }

    fun openLink(link: Link) {
        homeDimm.setVisible(true)
        internalBrowser.openUrl(link.url)
    }


    override fun setMenuVisible(visible: Boolean) {
        // Shows or hides the whole floating action menu.
        fabHome.setVisible(visible)
    }
}
