package com.selrenia.boxy

import com.selrenia.boxy.features.splashscreen.SplashScreenActivity
import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    @Test
    fun theAppStartsAndTheLauncherActivityIsInjected() {
        assertTrue(RuntimeEnvironment.getApplication() is BoxApplication)

        // launch follows any activity the splash starts and returns the last one. If the launch
        // moves on, this cast fails, so it also checks that with nobody signed in the app stays on
        // the splash screen.
        val splash = TestHost.launch() as SplashScreenActivity

        // Injected members: the store that routing reads, and the fragment injector that the
        // username screen asks for.
        assertTrue(splash.prefs.get("init_or_migrate_db", true))
        assertTrue(splash.supportFragmentManager.fragments.any { it is UsernameFragment })
    }
}
