/*
 * Follows the start path from launch through SplashScreenActivity. A new user is asked for a name,
 * and names are checked for being empty, invalid or taken regardless of case. A free or generated
 * name leads to the welcome fragment, and the user reaches home with three seeded boxes and their
 * links. Other tests write the "base" SharedPreferences before launching to force the loading,
 * migration and naming paths. The helpers share one pattern: act on a view, then settle or idle
 * until an activity is started, and follow it.
 */
package com.selrenia.boxy.features.splashscreen

import android.app.Activity
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.view.View
import android.widget.CheckBox
import android.widget.Button
import android.widget.EditText
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.TestHost.valueAt
import com.selrenia.boxy.activity.TutorialActivity
import com.selrenia.boxy.data.prefs.SharedPreferencesStore
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment
import com.selrenia.boxy.model.Box
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import com.selrenia.boxy.features.splashscreen.factory.SplashFragment as WelcomeFragment

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun aNewUserIsAskedForAName() {
        val splash = TestHost.launch() as SplashScreenActivity

        assertTrue(splash.shows<UsernameFragment>())
        assertEquals(View.VISIBLE, splash.findViewById<Button>(R.id.chooseNameBtn).visibility)
        assertEquals(View.VISIBLE, splash.findViewById<Button>(R.id.skipUsernameBtn).visibility)
    }

    @Test
    fun emptyAndInvalidNamesAreRefusedWithTheirMessages() {
        val splash = TestHost.launch()

        // Three refusals in turn: blank input gets the empty-name message, while "ab" and a name
        // containing a space get the invalid-name message.
        splash.submitName("   ")
        assertEquals(app.getString(R.string.empty_user_name), splash.nameError())
        splash.submitName("ab")
        assertEquals(app.getString(R.string.invalid_user_name), splash.nameError())
        splash.submitName("al ice")
        assertEquals(app.getString(R.string.invalid_user_name), splash.nameError())

        assertTrue((splash as SplashScreenActivity).shows<UsernameFragment>())
        // No account is created while the name is refused.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aNameThatAnotherUserHasIsRefusedWhateverItsCase() {
        // Another user's record holds "Taken_1" as display name and "taken_1" lowercased, so
        // "TAKEN_1" must be refused as taken even though its case differs.
        FirebaseDatabase.getInstance().getReference("u/otherUser")
                .updateChildren(mapOf<String, Any>("dn" to "Taken_1", "ln" to "taken_1"))
        val splash = TestHost.launch()

        splash.submitName("TAKEN_1")

        assertEquals(app.getString(R.string.user_name_taken), splash.nameError())
        assertEquals(View.VISIBLE, splash.findViewById<Button>(R.id.chooseNameBtn).visibility)
        assertTrue((splash as SplashScreenActivity).shows<UsernameFragment>())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aFreeNameLeadsToTheWelcomeScreenUnderThatName() {
        val splash = TestHost.launch() as SplashScreenActivity

        splash.submitName("Alice_1")
        splash.awaitWelcomeButtons()

        assertTrue(splash.shows<WelcomeFragment>())
        val me = "u/" + FirebaseAuth.getInstance().currentUser!!.uid
        // The name is stored as typed under "dn" and lowercased under "ln", e.g. "Alice_1" and
        // "alice_1".
        assertEquals("Alice_1", valueAt("$me/dn"))
        assertEquals("alice_1", valueAt("$me/ln"))
    }

    @Test
    fun theGenerateButtonGoesOnWithASixCharacterName() {
        val splash = TestHost.launch() as SplashScreenActivity

        splash.findViewById<Button>(R.id.skipUsernameBtn).performClick()
        splash.awaitWelcomeButtons()

        assertTrue(splash.shows<WelcomeFragment>())
        val name = valueAt("u/" + FirebaseAuth.getInstance().currentUser!!.uid + "/dn") as String
        // The generated name must be exactly six lowercase hexadecimal characters.
        assertTrue(name, name.matches(Regex("[0-9a-f]{6}")))
    }

    @Test
    fun aNewUserReachesHomeWithTheThreeSeededBoxesAndTheirLinks() {
        val home = TestHost.newUserAtHome()

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The box uids are sorted so that the order of the expected names and link counts is
        // fixed.
        val boxes = children("ub/$uid").keys.map { it as String }.sorted()
        assertEquals(listOf(app.getString(R.string.default_box_name), app.getString(R.string.meme_box_name),
                app.getString(R.string.recipes_box_name)), boxes.map { valueAt("b/$it/n") })
        // In uid order the boxes hold 4, 1 and 1 links under "l/<box>", and "l" has entries for
        // these boxes only.
        assertEquals(listOf(4, 1, 1), boxes.map { children("l/$it").size })
        assertEquals(boxes.toSet(), children("l").keys)
        val shown = home.intent.getSerializableExtra(HomeActivity.getExtraKey()) as Box
        // Home opens on the first box in uid order, passed in the extra named by
        // HomeActivity.getExtraKey().
        assertEquals(boxes[0], shown.uid)
    }

    @Test
    fun aReturningUserGoesThroughLoadingToHome() {
        TestHost.newUserAtHome()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid

        val shown = launchToRest()

        assertTrue(shown.toString(), shown is HomeActivity)
        // The same uid and still three boxes show that a return visit neither creates a new
        // account nor seeds boxes again.
        assertEquals(uid, FirebaseAuth.getInstance().currentUser!!.uid)
        assertEquals(3, children("ub/$uid").size)
    }

    @Test
    fun anInstallThatNeedsMigrationGoesThroughSyncToHome() {
        TestHost.newUserAtHome()
        val prefs = SharedPreferencesStore(app.getSharedPreferences("base", Context.MODE_PRIVATE))
        // After the launch, "last_update" must be raised from 20 to 27 and "box_prio" set to true.
        prefs.put("last_update", 20)
        prefs.put("box_prio", false)

        val shown = launchToRest()

        assertTrue(shown.toString(), shown is HomeActivity)
        assertEquals(27, prefs.get<Int>("last_update", 1))
        assertTrue(prefs.get("box_prio", false))
    }

    @Test
    fun anInstallThatNeedsMigrationWithoutAServerNameAsksForOneAndReachesHomeWithTheThreeBoxes() {
        // An anonymous account with no name on the server, plus preferences marking the database
        // for migration, must lead to the username screen.
        FirebaseAuth.getInstance().signInAnonymously()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val prefs = SharedPreferencesStore(app.getSharedPreferences("base", Context.MODE_PRIVATE))
        prefs.put("init_or_migrate_db", false)
        prefs.put("last_update", 20)

        val splash = TestHost.launch() as SplashScreenActivity
        assertTrue(splash.shows<UsernameFragment>())
        splash.submitName("bob_12")
        val shown = follow(splash)

        assertTrue(shown.toString(), shown is HomeActivity)
        // After naming, "migrate_unlogged" is false and the three default boxes exist, compared as
        // sorted lists of names.
        assertFalse(prefs.get("migrate_unlogged", true))
        assertEquals("bob_12", valueAt("u/$uid/dn"))
        assertEquals(listOf(app.getString(R.string.default_box_name), app.getString(R.string.meme_box_name),
                app.getString(R.string.recipes_box_name)).sorted(), children("ub/$uid").keys.map { valueAt("b/$it/n") as String }.sorted())
    }

    @Test
    fun theTourNeedsTheTermsAndThenOpensTheTutorialWithTheFirstBox() {
        val splash = TestHost.launch() as SplashScreenActivity
        splash.submitName("alice_1")
        splash.awaitWelcomeButtons()

        // With the terms checkbox unticked, the tutorial button only shows a toast and the welcome
        // fragment stays.
        splash.findViewById<Button>(R.id.goToTutorialBtn).performClick()
        TestHost.settle()
        assertEquals(app.getString(R.string.tac_please_accept), ShadowToast.getTextOfLatestToast())
        assertTrue(splash.shows<WelcomeFragment>())

        splash.findViewById<CheckBox>(R.id.tacCheckBox).isChecked = true
        splash.findViewById<Button>(R.id.goToTutorialBtn).performClick()
        val started = shadowOf(app)
        TestHost.idleUntil { started.peekNextStartedActivity() != null }
        val intent = started.nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, intent.component!!.className)
        // The tutorial gets the default box through TutorialActivity.boxExtraKey.
        val box = intent.getSerializableExtra(TutorialActivity.boxExtraKey) as Box
        assertEquals(app.getString(R.string.default_box_name), box.name)
    }

    private fun launchToRest(): Activity = follow(TestHost.launch())

    /**
     * Waits until the application has a started activity queued, then lets TestHost start it from
     * the given activity and returns it.
     */
    private fun follow(activity: Activity): Activity {
        val started = shadowOf(app)
        TestHost.idleUntil { started.peekNextStartedActivity() != null }
        return TestHost.follow(activity)
    }

    /**
     * Reified T lets the is check run against the fragment currently in the splash container.
     */
    private inline fun <reified T> SplashScreenActivity.shows() =
            supportFragmentManager.findFragmentById(R.id.splashContainer) is T

    /**
     * Sets the text and clicks; settling lets validation and any database lookup finish before the
     * error is read.
     */
    private fun Activity.submitName(name: String) {
        findViewById<EditText>(R.id.userNameEditText).setText(name)
        findViewById<Button>(R.id.chooseNameBtn).performClick()
        TestHost.settle()
    }

    /**
     * Gives null when the layout shows no error, so comparing it with a message string then fails.
     */
    private fun Activity.nameError() =
            findViewById<TextInputLayout>(R.id.userNameInputLayout).error?.toString()

    /**
     * Idles up to 30 seconds for the skip-tutorial button to become visible, which marks the
     * welcome screen as ready; the ?. covers the button not yet being in the layout, and check
     * throws if it never appears.
     */
    private fun SplashScreenActivity.awaitWelcomeButtons() = check(TestHost.idleUntil(Duration.ofSeconds(30)) {
        findViewById<View>(R.id.skipTutorialBtn)?.visibility == View.VISIBLE
    })

    /**
     * Casts the value at a path to a map, so it throws if the path holds nothing or holds a
     * non-map value.
     */
    private fun children(path: String) = valueAt(path) as Map<*, *>
}
