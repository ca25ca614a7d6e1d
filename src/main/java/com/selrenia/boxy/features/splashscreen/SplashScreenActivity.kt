/*
 * Decides the first screen at launch. onCreate picks a fragment from the sign-in state and two
 * preference flags, and in parallel reads any dynamic link, storing an invitation id or referrer
 * under invite_request. Hosted fragments then call back into scheduleNavigation,
 * setTutorialPending and openNextScreen. openNextScreen chooses the next activity from the
 * tutorial flag and the intent extras, then finishes this one.
 */
package com.selrenia.boxy.features.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import dagger.android.DispatchingAndroidInjector
import com.selrenia.boxy.AppResources
import com.selrenia.boxy.R
import com.selrenia.boxy.activity.TutorialActivity
import com.selrenia.boxy.features.contact.ContactListActivity
import com.selrenia.boxy.features.explore.ExploreActivity
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.splashscreen.box.SplashFragment as LoadingFragment
import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.User
import com.selrenia.boxy.repository.PreferenceStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.appinvite.FirebaseAppInvite
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import timber.log.Timber
import javax.inject.Inject

class SplashScreenActivity : AppCompatActivity(), dagger.android.support.HasSupportFragmentInjector {

    @Inject
    lateinit var prefs: PreferenceStore
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    /**
     * Gives fragments hosted here their dependencies from the injected dispatcher.
     */
    override fun supportFragmentInjector(): dagger.android.AndroidInjector<Fragment> {
        return fragmentDispatchingAndroidInjector
    }

    /**
     * Set by a fragment through setTutorialPending; when true, openNextScreen sends the user to
     * the tutorial before any extra is checked.
     */
    private var tutorialPending: Boolean = false
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val auth = FirebaseAuth.getInstance()

    /**
     * Intent extra keys read by showRequestedFragment and openNextScreen.
     */
    companion object Keys {
        val contactKey = "contact"
        val exploreKey = "explore"
        val boxUidKey = "box_uid"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so prefs and the fragment injector are ready
        // before fragments are recreated and before routeStartup reads prefs.
        dagger.android.AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_screen)
        routeStartup()
        // The link lookup completes later and only writes preferences, so it never changes the
        // route chosen above.
        handleDynamicLink()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes the new extras, such as box_uid, visible to showRequestedFragment and
        // openNextScreen; without it they would keep reading the launching intent.
        setIntent(intent)
        showRequestedFragment()
    }

    private fun handleDynamicLink() {
        // Passing the activity scopes both listeners to it, so they are dropped when it stops.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnSuccessListener(this, OnSuccessListener { pendingDynamicLinkData ->
            if (pendingDynamicLinkData == null) {
                Timber.d("dynamicLink has no data")
            } else {
                val invite = FirebaseAppInvite.getInvitation(pendingDynamicLinkData)
                if (invite != null) {
                    val invitationId = invite.invitationId
                    prefs.put("invite_request", setOf(invitationId))
                }

                val deepLink = pendingDynamicLinkData.link
                // getBooleanQueryParameter is false only when the parameter is missing, "false" or
                // "0"; for example, invitedby=abc passes and "abc" is stored.
                if (deepLink != null && deepLink.getBooleanQueryParameter("invitedby", false)) {
                    val referredBy = deepLink.getQueryParameter("invitedby")
                    // This writes the same key as the invitation id, so when a link carries both,
                    // the referrer wins.
                    prefs.put("invite_request", setOf(referredBy))
                }
            }
        }).addOnFailureListener(this, DeepLinkFailureListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun routeStartup() {
        // The checks run in order: a signed-out user always gets onboarding, and a user flagged
        // for both init and migration gets init first.
        when {
            // not logged in
            auth.currentUser == null -> showOnboarding()
            needsDbInit() -> showUserFragment("")
            isMigrationNeeded() -> showMigrationFragment("")
            else -> showRequestedFragment()
        }
    }

    /**
     * A missing key defaults to true, so a fresh install counts as needing initialization.
     */
    private fun needsDbInit() = prefs.get("init_or_migrate_db", true)

    /**
     * A missing key defaults to 1; a stored 26 still needs migration, while 27 or above does not.
     */
    private fun isMigrationNeeded() = 27 > prefs.get("last_update", 1)

    private fun showRequestedFragment() {
        // getStringExtra yields null when no box uid was passed, and that null is handed to the
        // loading fragment.
        supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.splashContainer, LoadingFragment.newInstance(intent.getStringExtra(SplashScreenActivity.Keys.boxUidKey)))
                .commit()
    }

    fun showOnboarding() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.splashContainer, UsernameFragment())
                .commit()
    }

    private fun showUserFragment(userName: String) {
        supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.splashContainer, com.selrenia.boxy.features.splashscreen.factory.SplashFragment.newInstance(userName))
                .commit()
    }

    private fun showMigrationFragment(userName: String) {
        supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.splashContainer, com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragment.newInstance(userName))
                .commit()
    }

    /**
     * Hides the keyboard, then waits 500 ms on the container's queue and rereads the init flag at
     * that moment to pick the init or the migration fragment.
     */
    fun scheduleNavigation(userName: String) {
        hideKeyboard()
        findViewById<FrameLayout>(AppResources.ViewIds.splashContainer).postDelayed({
            if (needsDbInit()) {
                showUserFragment(userName)
            } else {
                showMigrationFragment(userName)
            }
        }, 500)
    }

    /**
     * Records the flag, then replaces the current fragment with the loading fragment.
     */
    fun setTutorialPending(value: Boolean) {
        tutorialPending = value
        showRequestedFragment()
    }

    /**
     * The checks run in priority order: pending tutorial, then a contact extra, then an explore
     * extra, otherwise home. Every branch finishes this activity, so back does not return to the
     * splash.
     */
    fun openNextScreen(box: Box?) {
        when {
            tutorialPending -> {
                TutorialActivity.start(this, box)
                // Called right after starting the next activity so the fade applies to this
                // transition.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
            intent.hasExtra(SplashScreenActivity.Keys.contactKey) -> {
                // The cast requires the contact extra to hold a serialized User.
                val contact = intent.getSerializableExtra(SplashScreenActivity.Keys.contactKey) as User
                ContactListActivity.startWithContactRequest(this, contact)
                finish()
            }
            intent.hasExtra(SplashScreenActivity.Keys.exploreKey) -> {
                ExploreActivity.start(this)
                finish()
            }
            else -> {
                HomeActivity.start(this, box)
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
                finish()
            }
        }
    }

    private fun hideKeyboard() {
        // With no focused view, nothing is hidden.
        currentFocus?.let {
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
        }
    }

    /**
     * Only logs the error, so a failed lookup leaves preferences untouched and routing unaffected.
     */
    private object DeepLinkFailureListener : OnFailureListener {
        override fun onFailure(e: Exception) {
            Timber.w(e, "Unable to get deeplink")
        }
    }
}
