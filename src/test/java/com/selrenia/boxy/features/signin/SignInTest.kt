/*
 * Tests moving from a guest (anonymous) account to a signed-in one through the contact list's
 * account menu. openSignIn opens the SignInFragment form over the list. signInAs fills in a name
 * and catches the sign-in request the app starts. It then runs FirebaseUI's KickoffActivity on
 * that request, hands the result back to the list and follows the contact list the app starts
 * next. The tests check that the guest's boxes move to the new uid, that a taken name is refused
 * before any sign-in starts, that an empty stored guest id still lets sign-in finish, and that a
 * network error restores the form.
 */
package com.selrenia.boxy.features.signin

import android.app.Activity
import android.content.Intent
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import com.firebase.ui.auth.KickoffActivity
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.TestHost.valueAt
import com.selrenia.boxy.features.contact.ContactListActivity
import com.selrenia.boxy.features.contact.ContactSteps.openContacts
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun aGuestSignsInFromTheContactListAndKeepsTheBoxes() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))
        val guest = FirebaseAuth.getInstance().currentUser!!.uid
        // The guest's box uids are read from the keys under "ub/<guest>" before signing in, so
        // they can be compared with the new account's afterwards.
        val boxes = (valueAt("ub/$guest") as Map<*, *>).keys

        val signedIn = contacts.signInAs("alice_signed")

        val user = FirebaseAuth.getInstance().currentUser!!
        // A different, non-anonymous uid shows that sign-in replaced the guest account with a new
        // one.
        assertNotEquals(guest, user.uid)
        assertEquals(false, user.isAnonymous)
        assertEquals("alice_signed", valueAt("u/${user.uid}/dn"))
        // Membership moves in full: the same keys under the new uid, nothing left under the guest,
        // and each box's member entry carries the new display name.
        assertEquals(boxes, (valueAt("ub/${user.uid}") as Map<*, *>).keys)
        assertNull(valueAt("ub/$guest"))
        boxes.forEach { assertEquals("alice_signed", valueAt("bu/$it/${user.uid}/dn")) }
        assertEquals("alice_signed", signedIn.findViewById<TextView>(R.id.contactSelfTV).text.toString())
        // Signed in, the list offers no account item any more.
        assertNull(signedIn.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_account))
    }

    @Test
    fun aTakenNameIsRefusedAndWithoutAStoredGuestIdSignInStillEnds() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))
        val guest = FirebaseAuth.getInstance().currentUser!!.uid
        val boxes = (valueAt("ub/$guest") as Map<*, *>).keys

        // The name is Alice's own: taken, so no sign-in screen opens.
        val form = contacts.openSignIn()
        assertEquals(contacts.getString(R.string.sign_in_reason), form.findViewById<TextView>(R.id.signInLabel).text.toString())
        form.findViewById<EditText>(R.id.userNameEditText).setText("alice_1")
        form.findViewById<Button>(R.id.signInBtn).performClick()
        TestHost.settle()
        // A taken name is shown as the input layout's error, and a null next started activity
        // shows that no sign-in request left the app.
        assertEquals(contacts.getString(R.string.user_name_taken), form.findViewById<TextInputLayout>(R.id.userNameInputLayout).error)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        // A guest whose id the app never stored (as SessionCleaner stores it when nobody was
        // signed in): nothing to carry over, and the sign-in still ends.
        contacts.prefs.put("anonymous_uid", "")
        // The form from the refused attempt is reused, so signInAs types over the taken name.
        val signedIn = contacts.signInAs("alice_signed", form)
        assertEquals("alice_signed", signedIn.findViewById<TextView>(R.id.contactSelfTV).text.toString())
        // With no stored guest id nothing is carried over, so the guest's box keys stay where they
        // were.
        assertEquals(boxes, (valueAt("ub/$guest") as Map<*, *>).keys)
    }

    @Test
    fun aSignInCutOffForLackOfNetworkSaysSoAndGivesTheFormBack() {
        val contacts = openContacts(TestHost.newUserAtHome("alice_1"))
        val form = contacts.openSignIn()
        form.findViewById<EditText>(R.id.userNameEditText).setText("alice_signed")
        form.findViewById<Button>(R.id.signInBtn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The sign-in intent is started after asynchronous work, so the loop waits until it is
        // queued before a result is delivered for it.
        TestHost.idleUntil { app.peekNextStartedActivity() != null }

        // The sign-in screen answers with its no-network code, 10.
        shadowOf(contacts).receiveResult(app.nextStartedActivity, Activity.RESULT_CANCELED,
                Intent().putExtra("com.firebase.ui.auth.extra.ERROR_CODE", 10))
        TestHost.settle()

        // After the error, the message sits on the name field, the form content is visible again
        // and the loading view is gone.
        assertEquals(contacts.getString(R.string.no_network_error), form.findViewById<TextInputLayout>(R.id.userNameInputLayout).error)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.signInContent).visibility)
        assertEquals(View.GONE, form.findViewById<View>(R.id.signInLoading).visibility)
    }

    /** The toolbar's account item: the sign-in form over the list. */
    private fun ContactListActivity.openSignIn(): View {
        // Settles first so the toolbar menu is inflated; the account item must exist, so this
        // works only while the user is a guest.
        TestHost.settle()
        val item = findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_account)
        assertNotNull(item)
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_account, 0)
        TestHost.settle()
        // single() fails unless exactly one SignInFragment is attached, and requireView throws if
        // it has no view yet.
        return supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single().requireView()
    }

    /**
     * Signs in under [name] on the sign-in screen (a new account of the sign-in stand-in); returns
     * the contact list that the app opens afterwards.
     */
    private fun ContactListActivity.signInAs(name: String, form: View = openSignIn()): ContactListActivity {
        form.findViewById<EditText>(R.id.userNameEditText).setText(name)
        form.findViewById<Button>(R.id.signInBtn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        TestHost.idleUntil { app.peekNextStartedActivity() != null }
        val request = app.nextStartedActivity
        // The request must carry FirebaseUI's sign-in action, which shows that the app handed
        // sign-in to that library.
        assertEquals("com.firebase.ui.auth.action.SIGN_IN", request.action)
        // The sign-in screen that answers it (the stand-in): one button per provider after its title.
        val screen = TestHost.start(KickoffActivity::class.java, Intent(request))
        ((screen.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        // The screen's own result code and intent are delivered to the list as the answer to the
        // original request.
        shadowOf(this).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // The app then starts a new contact list, and follow turns that started intent into the
        // activity this method returns.
        TestHost.idleUntil { app.peekNextStartedActivity() != null }
        return TestHost.follow(this) as ContactListActivity
    }
}
