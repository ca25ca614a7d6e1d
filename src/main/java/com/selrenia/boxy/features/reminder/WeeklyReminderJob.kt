package com.selrenia.boxy.features.reminder

import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.features.factories.NotificationHelper
import com.evernote.android.job.c_2
import com.evernote.android.job.m
import java.util.concurrent.TimeUnit

class WeeklyReminderJob: c_2() {

    override fun a(params: c_2.a_2): c_2.b_2 {
        NotificationHelper.showWeeklyReminder(i())
        AnalyticsEvents.logWeeklyReminder()
        // Always reports SUCCESS after showing the notification and logging the event.
        return c_2.b_2.SUCCESS
    }

    companion object {
        /**
         * The tag must equal the one ReminderJobCreator matches. The durations are 7 days and 1
         * day in milliseconds, 604,800,000 and 86,400,000.
         */
        fun schedule() {
            m.b_2("weekly_reminder")
                    .a(m.d_2.CONNECTED)
                    .a(true)
                    .b(TimeUnit.DAYS.toMillis(7), TimeUnit.DAYS.toMillis(1))
                    .b(true)
                    .a()
                    .C()
        }
    }
}
