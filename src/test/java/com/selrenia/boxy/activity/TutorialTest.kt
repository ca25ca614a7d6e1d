/*
 * Drives a new user through the splash screen into the tutorial, then checks the page movement,
 * the end button and the skip button. newUserChoosesTutorial walks the welcome flow through
 * TestHost, tutorial() finds the sliding tutorial fragment, and boxAtHome follows on to
 * HomeActivity and reads the Box it was given. On both exits, the box that the splash put in the
 * tutorial's intent must come back in the home intent.
 */
package com.selrenia.boxy.activity

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.model.Box
import com.cleveroad.slidingtutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    /** A new user who accepts the terms and chooses the tour on the welcome screen. */
    private fun newUserChoosesTutorial(): TutorialActivity {
        val splash = TestHost.launch()
        splash.findViewById<EditText>(R.id.userNameEditText).setText("carol_1")
        splash.findViewById<Button>(R.id.chooseNameBtn).performClick()
        // The tour button is waited for by running the looper for up to 30 s; check fails the test
        // if it never becomes visible.
        check(TestHost.idleUntil(Duration.ofSeconds(30)) { splash.findViewById<View>(R.id.goToTutorialBtn)?.visibility == View.VISIBLE })
        splash.findViewById<CheckBox>(R.id.tacCheckBox).isChecked = true
        splash.findViewById<Button>(R.id.goToTutorialBtn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // idleUntil's result is ignored. If no activity was started, follow returns the splash
        // itself and the cast below fails.
        TestHost.idleUntil { app.peekNextStartedActivity() != null }
        return TestHost.follow(splash) as TutorialActivity
    }

    /**
     * A missing fragment in tutorialContainer makes the cast throw, so tests fail early instead of
     * working on null.
     */
    private fun TutorialActivity.tutorial() =
            fragmentManager.findFragmentById(R.id.tutorialContainer) as TutorialFragment

    private fun boxAtHome(from: TutorialActivity): Box? {
        val home = TestHost.follow(from) as HomeActivity
        // The extra is read with HomeActivity's own key. When it is absent the result is null, and
        // the assertEquals calls then fail against the non-null box.
        return home.intent.getSerializableExtra(HomeActivity.getExtraKey()) as Box?
    }

    @Test
    fun theChosenTutorialMovesItsPagesAndEndsAtHomeWithTheBoxOfTheSplash() {
        val tutorial = newUserChoosesTutorial()
        val box = tutorial.intent.getSerializableExtra(TutorialActivity.boxExtraKey) as Box?
        assertNotNull(box)
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.tutClickInterceptor).visibility)

        // Paging on: the views of the first page move by their own factors (0.55 and 0.07).
        val pager = tutorial.tutorial().viewPager
        // Passing false jumps straight to the page without a smooth scroll; settle then lets the
        // pending layout and transforms run.
        pager.setCurrentItem(1, false)
        TestHost.settle()
        val content = tutorial.findViewById<View>(R.id.tutContentImageView).translationX
        val phone = tutorial.findViewById<View>(R.id.tutPhoneImageView).translationX
        // Comparing the ratio of the two translations makes the check independent of the page
        // width. At any width w, 0.55w / 0.07w is about 7.86, within 0.01 of the expected value.
        assertEquals(0.55f / 0.07f, content / phone, 0.01f)

        // The button of the last page ends the tutorial.
        pager.setCurrentItem(2, false)
        TestHost.settle()
        tutorial.findViewById<Button>(R.id.tutEndBtn).performClick()
        assertEquals(box, boxAtHome(tutorial))

        // Skip, on a tutorial started the same way, also goes home with the box.
        val again = TestHost.start(TutorialActivity::class.java, tutorial.intent)
        again.tutorial().skipButton.performClick()
        assertEquals(box, boxAtHome(again))
    }
}
