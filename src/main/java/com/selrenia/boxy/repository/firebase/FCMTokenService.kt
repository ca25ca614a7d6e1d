/*
 * Uploads the device's Firebase instance token whenever it is refreshed. The upload goes through
 * FirebaseUserRepository, imported as ContactManager, which Dagger injects in onCreate.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.repository.firebase.FirebaseUserRepository as ContactManager
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService
import javax.inject.Inject

class FCMTokenService : FirebaseInstanceIdService() {
    @Inject
    lateinit var fbContactManager: ContactManager

    override fun onCreate() {
        super.onCreate()
        // This must come before onTokenRefresh, which reaches the lateinit fbContactManager
        // through uploadToken.
        dagger.android.AndroidInjection.inject(this)
    }

    override fun onTokenRefresh() {
        val instance = FirebaseInstanceId.getInstance()
        val refreshedToken = instance.token

        timber.log.Timber.d("Refreshed token")

        uploadToken(refreshedToken)
    }

    private fun uploadToken(token: String) {
        // Hands the save Completable to subscribeCompletable with an empty callback, so no result
        // is acted on here.
        subscribeCompletable(fbContactManager.saveFirebaseInstanceToken(token)) {}
    }
}
