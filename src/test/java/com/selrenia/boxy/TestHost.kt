package com.selrenia.boxy

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.selrenia.boxy.features.home.HomeActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the host does for the app in tests: starts activities from their intents, follows the
 * activities that the app starts, and lets the main looper run while the app's background work
 * finishes. The stand-ins keep their state for the whole process, so each test starts from an empty
 * database with nobody signed in.
 */
object TestHost {

    fun resetStandIns() {
        FirebaseAuth::class.java.getDeclaredField("currentUser").apply { isAccessible = true }
                .set(FirebaseAuth.getInstance(), null)
        val db = FirebaseDatabase.getInstance()
        (FirebaseDatabase::class.java.getDeclaredField("registrations").apply { isAccessible = true }
                .get(db) as MutableList<*>).clear()
        FirebaseDatabase::class.java.getDeclaredField("root").apply { isAccessible = true }.set(db, null)
    }

    /** Runs the main looper, also for what background threads post to it, until [done] holds. */
    fun idleUntil(timeout: Duration = Duration.ofSeconds(10), done: () -> Boolean = { false }): Boolean {
        val end = System.nanoTime() + timeout.toNanos()
        val looper = shadowOf(Looper.getMainLooper())
        do {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        } while (System.nanoTime() < end)
        return done()
    }

    /** Lets pending work run for a while (background threads, delayed posts). */
    fun settle(duration: Duration = Duration.ofSeconds(2)) {
        idleUntil(duration)
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** Starts the launcher activity of the manifest, as the host does when the user opens the app. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return startFrom(intent)
    }

    /** Starts the activity of [intent] and every activity that it starts in turn, returning the last. */
    fun startFrom(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val activity = start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        return follow(activity)
    }

    /** Starts the activities that [activity] started, if any, and returns the one that shows. */
    fun follow(activity: Activity): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        if (app.peekNextStartedActivity()?.component == null) return activity
        return startFrom(app.nextStartedActivity)
    }

    /**
     * A new user as the app makes one: launch, choose [name], accept the terms on the welcome
     * screen and skip the tutorial, which ends on the home screen with the initial data.
     */
    fun newUserAtHome(name: String = "alice_1"): HomeActivity {
        val splash = launch()
        splash.findViewById<EditText>(R.id.userNameEditText).setText(name)
        splash.findViewById<Button>(R.id.chooseNameBtn).performClick()
        idleUntil { splash.findViewById<View>(R.id.skipTutorialBtn)?.visibility == View.VISIBLE }
        splash.findViewById<CheckBox>(R.id.tacCheckBox).isChecked = true
        splash.findViewById<Button>(R.id.skipTutorialBtn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        return follow(splash) as HomeActivity
    }
}
