package com.selrenia.boxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import com.selrenia.boxy.di.AppComponent
import com.selrenia.boxy.di.app.DaggerAppComponent
import com.selrenia.boxy.features.home.HomeActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import javax.imageio.ImageIO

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
    fun launch(): Activity = startFrom(launcherIntent())

    private fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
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
     * A new user as the app makes one: launch (from [intent], the launcher intent with a link to
     * the app as its data, say), choose [name], accept the terms on the welcome screen and skip the
     * tutorial, which ends on the home screen with the initial data.
     */
    fun newUserAtHome(name: String = "alice_1", intent: Intent = launcherIntent()): HomeActivity {
        val splash = startFrom(intent)
        splash.findViewById<EditText>(R.id.userNameEditText).setText(name)
        splash.findViewById<Button>(R.id.chooseNameBtn).performClick()
        // The initial data waits up to 6 s for the tutorial addresses that the database may hold.
        check(idleUntil(Duration.ofSeconds(30)) { splash.findViewById<View>(R.id.skipTutorialBtn)?.visibility == View.VISIBLE })
        splash.findViewById<CheckBox>(R.id.tacCheckBox).isChecked = true
        splash.findViewById<Button>(R.id.skipTutorialBtn).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        return follow(splash) as HomeActivity
    }

    /** What the stand-in database holds at [path] now (a map for a node, null when absent). */
    fun valueAt(path: String): Any? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        return value
    }

    /**
     * A phone with the app. Phones share the one database; each has its own signed-in user, the
     * settings the app stored on it, and the app's objects built on it (its Dagger component, whose
     * repositories keep the user's id). The screens opened on a phone stay as they were while the
     * test is on another.
     */
    class Device internal constructor(internal val component: AppComponent) {
        internal var user: FirebaseUser? = null
        internal var settings: Map<String, *> = emptyMap<String, Any>()
    }

    private var device: Device? = null

    /** The phone the test is on now. */
    fun currentDevice(): Device = device?.takeIf { it.component === BoxApplication.component }
            ?: Device(BoxApplication.component).also { device = it }

    /** Goes on a phone where the app has just been installed: nobody signed in, nothing stored. */
    fun newDevice(): Device =
            switchTo(Device(DaggerAppComponent.builder().setApplication(RuntimeEnvironment.getApplication()).build()))

    /** Leaves the current phone as it is and goes on [next], as it was left. */
    fun switchTo(next: Device): Device {
        val app = RuntimeEnvironment.getApplication() as BoxApplication
        val auth = FirebaseAuth.getInstance()
        val settings = app.getSharedPreferences("base", Context.MODE_PRIVATE)
        currentDevice().apply {
            user = auth.currentUser
            this.settings = HashMap(settings.all)
        }
        FirebaseAuth::class.java.getDeclaredField("currentUser").apply { isAccessible = true }.set(auth, next.user)
        val editor = settings.edit().clear()
        for ((key, value) in next.settings) when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is String -> editor.putString(key, value)
            is Set<*> -> editor.putStringSet(key, value.map { it as String }.toSet())
        }
        editor.commit()
        shadowOf(app).clearNextStartedActivities()
        BoxApplication.component = next.component
        next.component.inject(app)
        device = next
        return next
    }

    /** Serves on 127.0.0.1 a page with the Open Graph [title] and an image, and the image itself. */
    fun servePage(server: MockWebServer, title: String) {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                    if (request.path.endsWith(".png")) MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(png))
                    else MockResponse().setBody("""<html><head>
                        <meta property="og:title" content="$title"/>
                        <meta property="og:image" content="http://127.0.0.1:${server.port}/a.png"/>
                        </head></html>""")
        })
        server.start(InetAddress.getByName("127.0.0.1"), 0)
    }
}
