package com.selrenia.boxy.features.contact

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Steps on the contact screens that the contact, sign-in and share tests take. */
object ContactSteps {

    /** The "contacts" item of the bottom navigation, from the home screen or another. */
    fun openContacts(from: Activity): ContactListActivity {
        from.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_contacts
        return TestHost.follow(from) as ContactListActivity
    }

    /** The row of [list] that shows [name], if one shows it. */
    fun row(list: RecyclerView, name: String): View? {
        TestHost.settle(java.time.Duration.ofMillis(300))
        return (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.contactNameTextView)?.text?.toString() == name }
    }

    /** The names the rows of [list] show, from the top. */
    fun names(list: RecyclerView): List<String> {
        TestHost.settle(java.time.Duration.ofMillis(300))
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.contactNameTextView).text.toString() }
    }

    /**
     * "Other apps" on the invite promotion of an empty contact list: returns the link of the text
     * that the app hands to the app chosen to send it.
     */
    fun inviteThroughOtherApps(contacts: ContactListActivity): Uri {
        val promotion = contacts.findViewById<ViewGroup>(R.id.contactInvitePromotion)
        promotion.findViewById<View>(R.id.inviteToBoxyView).findViewById<View>(R.id.otherAppInviteBtn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        TestHost.idleUntil { app.peekNextStartedActivity() != null }
        val send = app.nextStartedActivity
        check(send.action == Intent.ACTION_SEND) { "not a share: $send" }
        return Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfterLast('\n'))
    }

    /** The launcher intent of the app, opened from [link]. */
    fun launchFrom(link: Uri): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(link)
    }
}
