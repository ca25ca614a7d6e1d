/*
 * Maps the weekly_reminder tag to a new WeeklyReminderJob; any other tag yields null.
 */
package com.selrenia.boxy.features.reminder

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

class ReminderJobCreator : JobCreator {
    override fun create(tag: String): Job? = when(tag) {
        "weekly_reminder" -> WeeklyReminderJob()
        else -> null
    }
}
