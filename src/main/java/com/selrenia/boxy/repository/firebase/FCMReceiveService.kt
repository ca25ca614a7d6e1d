/*
 * Receives Firebase Cloud Messaging pushes and turns data payloads into local notifications.
 * Dagger injects the NotificationHelper in onCreate. The payload's "title" value picks the kind of
 * notification, and the other payload keys supply its arguments.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.features.factories.NotificationHelper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

class FCMReceiveService : FirebaseMessagingService() {

    @Inject
    lateinit var notificationHandler: NotificationHelper

    //different types of notifications
    private val newItemType = "new_item"

    private val invitationType = "invitation"


    override fun onCreate() {
        super.onCreate()

        // Injection has to run before onMessageReceived, because that method reads the lateinit
        // notificationHandler, which would throw if it were still unset.
        dagger.android.AndroidInjection.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            timber.log.Timber.d("Message with data payload: " + remoteMessage.data)
            val values = remoteMessage.data
            // If the title is missing or matches neither known type, nothing is shown. Argument
            // keys that are missing from the payload are passed on as null.
            when (remoteMessage.data["title"]) {

                newItemType -> notificationHandler.showNewItemNotification(values["boxName"], values["boxUid"], values["userName"])

                invitationType -> notificationHandler.showInvitationNotification(
                        values["inviter"], values["inviterUid"])

            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
        }
    }

}
