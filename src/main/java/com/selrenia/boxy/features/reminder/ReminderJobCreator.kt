package com.selrenia.boxy.features.reminder

import com.evernote.android.job.c_2
import com.evernote.android.job.f

class ReminderJobCreator : f {
    /**
     * Only "weekly_reminder" creates a job and must match the tag in WeeklyReminderJob.schedule.
     * Any other tag yields null.
     */
    override fun a(tag: String): c_2? = when(tag) {
        "weekly_reminder" -> WeeklyReminderJob()
        else -> null
    }
}
