/*
 * Resets local session state and records which uid counts as anonymous. clearAll empties the box,
 * contact and link repositories and refreshes the current user. storeAnonymousUid saves the
 * signed-in uid under "anonymous_uid", the key that FirebaseAccountManager reads.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.repository.firebase.FirebaseUserRepository as ContactManager
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.ContactRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.google.firebase.auth.FirebaseAuth

class SessionCleaner(
        private val contactManager: ContactManager,
        private val boxRepo : BoxRepository,
        private val shareRepo : ContactRepository,
        private val linkRepo : LinkRepository,
        private val prefs : PreferenceStore) {

    fun clearAll() {
        // remove user data
        boxRepo.clear()
        contactManager.refreshCurrentUser()

        // remove history
        shareRepo.clearContacts()
        linkRepo.clear()
    }

    fun storeAnonymousUid() {
        // remember the current uid as the anonymous one
        val prev = FirebaseAuth.getInstance().currentUser
        // With no signed-in user an empty string is stored, which FirebaseAccountManager treats as
        // having no anonymous uid.
        val uid = prev?.uid ?: ""
        prefs.put("anonymous_uid", uid)
    }
}
