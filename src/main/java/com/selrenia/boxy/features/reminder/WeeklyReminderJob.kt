/*
 * Defines the weekly reminder job, which shows a notification and logs an analytics event on each
 * run; schedule and cancel manage it by the weekly_reminder tag that ReminderJobCreator maps back
 * to this class.
 */
package com.selrenia.boxy.features.reminder

import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.features.factories.NotificationHelper
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit

class WeeklyReminderJob: Job() {

    override fun onRunJob(params: Job.Params): Job.Result {
        NotificationHelper.showWeeklyReminder(getContext())
        AnalyticsEvents.logWeeklyReminder()
        return Job.Result.SUCCESS
    }

    companion object {
        fun schedule() {
            // Runs once per 7-day period with a 1-day flex window, only on a connected network;
            // setUpdateCurrent replaces an existing request with this tag.
            JobRequest.Builder("weekly_reminder")
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setRequirementsEnforced(true)
                    .setPeriodic(TimeUnit.DAYS.toMillis(7), TimeUnit.DAYS.toMillis(1))
                    .setUpdateCurrent(true)
                    .build()
                    .schedule()
        }

        /**
         * Cancels the scheduled reminder by the same tag that schedule uses.
         */
        fun cancel() {
            JobManager.instance().cancelAllForTag("weekly_reminder")
        }
    }
}
