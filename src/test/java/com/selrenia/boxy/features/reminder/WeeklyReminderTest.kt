package com.selrenia.boxy.features.reminder

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.os.Bundle
import android.os.PersistableBundle
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.home.HomeActivity
import com.evernote.android.job.JobManager
import com.evernote.android.job.v21.PlatformJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WeeklyReminderTest {

    @Before
    fun reset() = TestHost.resetStandIns()

    private fun scheduled() = JobManager.instance().getAllJobRequestsForTag("weekly_reminder")

    @Test
    fun leavingTheAppSchedulesTheReminderWhoseJobPostsTheNotification() {
        val home = TestHost.newUserAtHome()

        home.onBackPressed()

        assertTrue(home.isFinishing)
        val request = scheduled().single()
        // When the request is due, the platform job scheduler starts android-job's job service
        // with the id of the request.
        val service = Robolectric.buildService(PlatformJobService::class.java).create().get()
        service.onStartJob(JobParameters(null, null, request.jobId, PersistableBundle(), Bundle(),
                null, 0, false, false, false, null, null, null))
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertTrue(TestHost.idleUntil { notifications.getNotification(3) != null })
        assertEquals(app.getString(R.string.weeklyReminderNotificationTitle),
                notifications.getNotification(3).extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun openingTheAppAgainCancelsTheReminder() {
        TestHost.newUserAtHome().onBackPressed()
        assertEquals(1, scheduled().size)

        assertTrue(TestHost.launch() is HomeActivity)

        assertTrue(scheduled().isEmpty())
    }
}
