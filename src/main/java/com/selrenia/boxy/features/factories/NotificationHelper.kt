/*
 * Builds and posts three kinds of notification that all open SplashScreenActivity with extras
 * telling it what to show. New-item and invitation notifications go through an instance, whose
 * constructor creates their two channels first. The weekly reminder is static and creates its own
 * channel on each call. New-item and invitation notifications share id 1, so the newer one
 * replaces an older one still on screen. The reminder uses id 3 and can appear alongside them. All
 * three share the settings set in newBuilder.
 */
package com.selrenia.boxy.features.factories

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.content.ContextCompat
import com.selrenia.boxy.R
import com.selrenia.boxy.features.splashscreen.SplashScreenActivity
import com.selrenia.boxy.model.User

class NotificationHelper(private val context: Context) {

    /**
     * Fetched once in the constructor; every later use goes through a safe call, so a null manager
     * posts nothing.
     */
    private var notificationManager: NotificationManager? = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // On Android O and later a notification needs an existing channel, so creating channels in
        // init means both exist before any show method runs.
        createNotificationChannels()
    }

    @SuppressLint("NewApi")
    private fun createNotificationChannels() {
        // NotificationCompat ignores the channel id below API 26, so older devices need no
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is only created when none has this id, so building another helper leaves
            // an existing channel alone.
            if (notificationManager?.getNotificationChannel("box_newItem_sound") == null) {
                val name = "New Item with sound"
                val description = context.getString(R.string.newItemChannelName)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("box_newItem_sound", name, importance)
                channel.description = description
                notificationManager?.createNotificationChannel(channel)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager?.getNotificationChannel("invitation_sound") == null) {
                val name = "Invitation with sound"
                val description = context.getString(R.string.invitationChannelName)
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel("invitation_sound", name, importance)
                channel.description = description
                notificationManager?.createNotificationChannel(channel)
            }
        }
    }

    fun showNewItemNotification(senderName: String?, newsUid: String?, newsTitle: String?) {
        // Id 1 is also used by invitations.
        notificationManager?.notify(
                1,
                buildNewItemNotification(senderName, newsUid, newsTitle)
        )
    }

    fun showInvitationNotification(userName: String?, userUid: String?) {
        // A null user name posts nothing; a null uid still posts, just without the contact extra.
        userName?.let {
            notificationManager?.notify(
                    1,
                    buildInvitationNotification(userName, userUid)
            )
        }
    }

    private fun buildNewItemNotification(senderName: String?, newsUid: String?, newsTitle: String?): Notification {
        val notifyTitle = context.getString(R.string.newItemNotificationTitle)
        // The title template gets the sender name, and a null or blank sender such as "  " becomes
        // "Boxy".
        val formattedTitle = String.format(notifyTitle, if (senderName.isNullOrBlank()) "Boxy" else senderName)
        val intent = Intent(context, SplashScreenActivity::class.java)
                .apply {
                    // newsUid may be null, in which case the extra holds null.
                    putExtra(SplashScreenActivity.boxUidKey, newsUid)
                }
        // Item and invitation pending intents use request code 0 and the same activity, and extras
        // don't tell them apart. FLAG_UPDATE_CURRENT therefore swaps the extras of the earlier one,
        // whose notification (id 1) this one replaces. The weekly reminder uses request code 3.
        val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        return context.newBuilder(formattedTitle, pendingIntent, "box_newItem_sound").apply {
            // With a null or blank news title only the title line is shown.
            if (!newsTitle.isNullOrBlank()) {
                setContentText(context.getString(R.string.newItemNotificationMsg, newsTitle))
            }
        }.build()
    }

    private fun buildInvitationNotification(userName: String, userUid: String?): Notification {
        val notifyTitle = context.getString(R.string.invitationNotificationTitle, userName)
        val notifyText = context.getString(R.string.invitationNotificationMsg, userName)

        val intent = Intent(context, SplashScreenActivity::class.java)
        userUid?.let {
            intent.putExtra(SplashScreenActivity.contactKey, User(userUid, userName))
        }
        val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
        return context.newBuilder(notifyTitle, pendingIntent, "invitation_sound").apply {
            setContentText(notifyText)
        }.build()
    }

    companion object {
        fun showWeeklyReminder(context: Context) {
            // If no notification service comes back, the method returns without posting.
            val manager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
            createWeeklyChannel(context, manager)
            val notification = buildWeeklyReminder(context)
            // Id 3 differs from the id 1 used by the instance methods, so the reminder never
            // replaces them.
            manager.notify(
                    3,
                    notification
            )
        }

        private fun buildWeeklyReminder(context: Context): Notification {
            val title = context.getString(R.string.weeklyReminderNotificationTitle)
            val msg = context.getString(R.string.weeklyReminderNotificationMsg)
            val intent = Intent(context, SplashScreenActivity::class.java)
            // The splash screen receives exploreKey set to true, with no other extras.
            intent.putExtra(
                    SplashScreenActivity.exploreKey,
                    true
            )
            val pendingIntent = PendingIntent.getActivity(
                    context,
                    3,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            )
            return context.newBuilder(title, pendingIntent, "weekly_sound").apply {
                setContentText(msg)
            }.build()
        }

        @SuppressLint("NewApi")
        private fun createWeeklyChannel(context: Context, manager: NotificationManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (manager.getNotificationChannel("weekly_sound") == null) {
                    val name = "Weekly feeds"
                    val description = context.getString(R.string.reminderChannelName)
                    // Low importance makes this channel show its notifications without sound on
                    // Android O and later.
                    val importance = NotificationManager.IMPORTANCE_LOW
                    val channel = NotificationChannel("weekly_sound", name, importance)
                    channel.description = description
                    manager.createNotificationChannel(channel)
                }
            }
        }

        /**
         * Shared setup: auto-cancel removes the notification when tapped, setShowWhen shows its
         * timestamp, and the pending intent runs on tap. Callers add the content text.
         */
        private fun Context.newBuilder(title: String, pendingIntent: PendingIntent, channelId: String): NotificationCompat.Builder {
            return NotificationCompat.Builder(this, channelId).apply {
                setSmallIcon(R.drawable.ic_box_24)
                setContentTitle(title)
                setShowWhen(true)
                setAutoCancel(true)
                setColor(ContextCompat.getColor(this@newBuilder, R.color.primary))
                setContentIntent(pendingIntent)
            }
        }
    }
}
