/*
 * Checks the weekly reminder end to end under Robolectric. Pressing back on the home screen must
 * schedule one android-job request tagged "weekly_reminder", and running that request's job
 * through the platform job service must post the reminder notification. Launching the app again
 * must cancel the request. runReminderJob does the scheduler's work, so each test first leaves the
 * app to create the request it later runs.
 */
package com.selrenia.boxy.features.reminder

import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.os.Bundle
import android.os.PersistableBundle
import com.selrenia.boxy.R
import com.selrenia.boxy.TestHost
import com.selrenia.boxy.features.explore.ExploreActivity
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.repository.firebase.FCMReceiveService
import com.google.firebase.messaging.RemoteMessage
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

    /**
     * Reads the schedule from the android-job manager by tag, so each test sees the requests
     * exactly as the app left them.
     */
    private fun scheduled() = JobManager.instance().getAllJobRequestsForTag("weekly_reminder")

    @Test
    fun leavingTheAppSchedulesTheReminderWhoseJobPostsTheNotification() {
        val home = TestHost.newUserAtHome()

        home.onBackPressed()

        assertTrue(home.isFinishing)
        // The title is compared with the string resource, so a change of wording in the resources
        // does not break this check.
        val reminder = runReminderJob()
        assertEquals(app.getString(R.string.weeklyReminderNotificationTitle),
                reminder.extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun theReminderStillOpensExploreAfterAnInvitationCame() {
        TestHost.newUserAtHome().onBackPressed()
        val reminder = runReminderJob()

        // A push message that arrives after the reminder was posted must not change where the
        // reminder's already posted content intent leads.
        Robolectric.buildService(FCMReceiveService::class.java).create().get()
                .onMessageReceived(RemoteMessage(mapOf("title" to "invitation", "inviter" to "bob_2", "inviterUid" to "b0b")))

        // The content intent is replayed through TestHost, as a tap on the notification would
        // start it.
        val shown = TestHost.startFrom(shadowOf(reminder.contentIntent).savedIntent)
        assertTrue(shown.toString(), shown is ExploreActivity)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The job of the one scheduled request, as the platform runs it when due; returns what it posted. */
    private fun runReminderJob(): Notification {
        // single() fails if no request or more than one request carries the tag, so this also
        // checks that leaving the app scheduled exactly one.
        val request = scheduled().single()
        // When the request is due, the platform job scheduler starts android-job's job service
        // with the id of the request.
        val service = Robolectric.buildService(PlatformJobService::class.java).create().get()
        // Only the job id matters to the job service here; every other field of the JobParameters
        // constructor is left null, empty or false.
        service.onStartJob(JobParameters(null, null, request.jobId, PersistableBundle(), Bundle(),
                null, 0, false, false, false, null, null, null))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The job may post asynchronously, so the loop idles until id 3 has a notification; the
        // assertion fails if one never appears.
        assertTrue(TestHost.idleUntil { notifications.getNotification(3) != null })
        return notifications.getNotification(3)
    }

    @Test
    fun openingTheAppAgainCancelsTheReminder() {
        TestHost.newUserAtHome().onBackPressed()
        assertEquals(1, scheduled().size)

        // Launching from the entry point must land a returning user on home, and that start is
        // what the next check expects to have cancelled the request.
        assertTrue(TestHost.launch() is HomeActivity)

        assertTrue(scheduled().isEmpty())
    }
}
