/*
 * Stores the display name in a preference store and can fetch it once from the database node at
 * /u/<uid>. Local access goes through prefs under key "username". The fetch emits an empty string
 * when there is no user, no dn child, or too short a name. Fetched names are not written back to
 * prefs by this code.
 */
package com.selrenia.boxy.usecase

import com.selrenia.boxy.common.analytics.SingleObserverValueEventListener
import com.selrenia.boxy.repository.PreferenceStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class UserRepository {

    /**
     * Must be assigned before username is read or written, or lateinit access throws.
     */
    lateinit var prefs: PreferenceStore

    /**
     * These JVM names keep the property accessors from clashing with the explicit getUsername and
     * setUsername below.
     */
    @get:JvmName("username")
    @set:JvmName("username")
    var username: String
        get() = prefs.get(key = "username", defaultValue = "")
        set(name) = prefs.put(key = "username", value = name)

    fun getUsername() = username

    fun setUsername(name: String) {
        username = name
    }

    /**
     * Each subscription issues a fresh single-value read.
     */
    fun fetchRemoteUsername() = Single.create(UsernameSource)

    private object UsernameSource : SingleOnSubscribe<String> {

        override fun subscribe(emitter: SingleEmitter<String>) {
            // If there is no current user, the Single succeeds with "" rather than failing.
            FirebaseAuth.getInstance()?.currentUser?.uid?.let {
                FirebaseDatabase.getInstance().getReference("/u/$it").orderByKey()
                    .addListenerForSingleValueEvent(object : SingleObserverValueEventListener(emitter) {
                        override fun onDataChange(snapshot: DataSnapshot?) {
                            if (snapshot != null && snapshot.hasChild("dn")) with (snapshot.child("dn").value as String) {
                                // Names of three or fewer characters are dropped. For example,
                                // "Ann" emits "" while "Anna" emits "Anna".
                                if (length > 3) emitter.onSuccess(this)
                                else emitter.onSuccess("")

                            } else emitter.onSuccess("")
                        }
                    })
            } ?: emitter.onSuccess("")
        }
    }
}
