/*
 * Hosts the contact list screen. On first creation it adds a ContactFragment built from an
 * optional User extra, shows a snackbar naming the logged-in user when that extra is present, and
 * reads any incoming dynamic link to store invite data in preferences. The toolbar menu offers the
 * account action only to users who are not logged in, and that action pushes a SignInFragment.
 * Results from the invite flow return through onActivityResult and are reported as a plural
 * snackbar.
 */
package com.selrenia.boxy.features.contact

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.Menu
import android.view.MenuItem
import com.selrenia.boxy.R
import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.ui.BaseActivity
import com.selrenia.boxy.features.signin.SignInFragment
import com.selrenia.boxy.model.User
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.usecase.AuthChecker
import com.selrenia.boxy.usecase.UserRepository
import com.selrenia.boxy.view.InvitationResponseHandler
import com.selrenia.ui.extensions.makeSnackbar
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.appinvite.FirebaseAppInvite
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import timber.log.Timber
import javax.inject.Inject
import kotlinx.android.synthetic.main.contact_activity.*

class ContactListActivity : BaseActivity() {
    @Inject lateinit var authChecker: AuthChecker
    @Inject lateinit var sessionHelper: UserRepository
    @Inject lateinit var prefs: PreferenceStore
    @Inject lateinit var invitationResponseHandler: InvitationResponseHandler

    override fun getNavigationItemId() = R.id.navigation_contacts
    override fun getLayoutResId() = R.layout.contact_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra carries the username itself rather than a flag; its presence alone triggers
        // the snackbar.
        if (intent.hasExtra(EXTRA_SHOW_LOGGED_AS_SNACKBAR)) {
            val username = intent.getStringExtra(EXTRA_SHOW_LOGGED_AS_SNACKBAR)
            showLoggedSnackbar(username)
        }
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_people_white_24dp)
        handleDynamicLink()
        // Skipped on re-creation because the fragment manager restores the existing fragment, and
        // adding again would stack a second ContactFragment; the User extra may be absent, which
        // passes null.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
                .add(R.id.container, ContactFragment.newInstance(intent.getSerializableExtra(extraContactRequest) as User?))
                .commit()
        AnalyticsEvents.logContentView("ContactListActivity")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result shows nothing; otherwise the list size picks the plural form, e.g. three
        // sent invitations yields the quantity string for 3.
        invitationResponseHandler.handleInviteResult(resultCode, data, "no_contact_card")?.let {
            val msg = resources.getQuantityString(R.plurals.invitationsSend, it.size, it.size)
            contactCoordinator.makeSnackbar(msg, Snackbar.LENGTH_LONG)
        }
    }

    private fun handleDynamicLink() {
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
                .addOnSuccessListener(this, object : OnSuccessListener<PendingDynamicLinkData?> {
                    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {
                        handleData(pendingDynamicLinkData)
                    }

                    private fun handleData(data: PendingDynamicLinkData?) {
                        if (data == null) Timber.d("dynamicLink has no data")
                        else {
                            val invitation = FirebaseAppInvite.getInvitation(data)
                            // This put and the inviter put below both use the key invite_request,
                            // with the inviter put running second.
                            invitation?.let { prefs.put("invite_request", setOf(it.invitationId)) }
                            val dynamicLinkData = data.link
                            // getBooleanQueryParameter is false when the parameter is missing or
                            // equals false or 0, so invitedby=abc stores setOf(abc) while
                            // invitedby=0 is skipped.
                            if (dynamicLinkData != null && dynamicLinkData.getBooleanQueryParameter("invitedby", false)) {
                                val inviterId = dynamicLinkData.getQueryParameter("invitedby")
                                prefs.put("invite_request", setOf(inviterId))
                            }
                        }
                    }
                })
                .addOnFailureListener(this, OnFailureListener { e -> Timber.w(e, "Unable to get deeplink") })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Logged-in users get no menu items, but returning true still lets the empty menu be
        // created.
        if (!authChecker.isLoggedIn) {
            menuInflater.inflate(R.menu.contact_menu, menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The back stack entry lets Back pop the sign-in screen and return to the contact
            // list.
            R.id.action_account -> supportFragmentManager.beginTransaction()
                    .add(R.id.container, SignInFragment())
                    .addToBackStack("Link acc")
                    .commit()
        }
        // Returns true for any item id.
        return true
    }

    fun showLoggedSnackbar(username: String) {
        val stateMessage = this.getString(R.string.logged_us, username)
        val snackbar = Snackbar.make(contactCoordinator, stateMessage, Snackbar.LENGTH_LONG)
        snackbar.getView().setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.primary_dark))
        snackbar.show()
    }

    companion object {
        var EXTRA_SHOW_LOGGED_AS_SNACKBAR = "extra_show_logged_as_snackbar"
        var extraContactRequest = "extra_contact_request"

        fun start(context: Activity) {
            val startIntent = Intent(context, ContactListActivity::class.java)
            // REORDER_TO_FRONT brings an existing instance forward instead of creating another.
            startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            context.startActivity(startIntent)
        }

        fun startWithContactRequest(context: Activity, contactRequest: User) {
            val startIntent = Intent(context, ContactListActivity::class.java)
            startIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // The User is stored as a Serializable extra and read back with getSerializableExtra
            // in onCreate.
            startIntent.putExtra(extraContactRequest, contactRequest)
            context.startActivity(startIntent)
        }
    }
}
