/*
 * Handles sign-in and username setup for a fragment. startSignIn stores the chosen name and
 * launches the FirebaseUI sign-in flow with password, phone and Google providers, and the result
 * returns to the fragment under RequestCodes.requestCode. checkNameAvailable and loadUsername each
 * query the database once and wrap the answer in a Single. The username field is shared state:
 * startSignIn or loadUsername sets it, and saveUsername hands whatever it holds to the
 * UserRepository. So saveUsername must follow one of them, or it stores an empty string.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.repository.firebase.FirebaseUserRepository as ContactManager
import android.support.v4.app.Fragment
import com.selrenia.boxy.common.analytics.SingleObserverValueEventListener
import com.selrenia.boxy.usecase.UserRepository
import com.firebase.ui.auth.AuthUI
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Single

class UsernameManager(
        private val fragment: Fragment,
        val contactManager: ContactManager,
        private val usernameService: UserRepository) {

    private var username: String = ""

    fun startSignIn(username: String) {
        this.username = username
        fragment.startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setIsSmartLockEnabled(false)
                        .setAvailableProviders(
                                listOf(
                                        AuthUI.IdpConfig.Builder("password").build(),
                                        AuthUI.IdpConfig.Builder("phone").build(),
                                        AuthUI.IdpConfig.Builder("google.com").build()
                                )
                        )
                        .build(),
                RequestCodes.requestCode
        )
    }

    /**
     * Emits true when no user matches the name exactly, including when the snapshot is null; a
     * cancelled query becomes an error.
     */
    fun checkNameAvailable(name: String): Single<Boolean> = Single.create { emitter ->
        contactManager.findUsersByExactName(name, object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                emitter.onSuccess(((dataSnapshot == null || !dataSnapshot.exists() ||
                        dataSnapshot.children.count() == 0)))

            }

            override fun onCancelled(databaseError: DatabaseError) {
                emitter.onError(databaseError.toException())
            }
        })
    }

    /**
     * Needs a signed-in user. With none, the !! throws inside Single.create, which RxJava delivers
     * as an error.
     */
    fun loadUsername(): Single<Boolean> = Single.create {
        FirebaseAuth.getInstance()?.currentUser!!.uid.let { uid ->
            FirebaseDatabase.getInstance().getReference("/u/$uid")
                    .orderByKey()
                    .addListenerForSingleValueEvent(object : SingleObserverValueEventListener(it) {
                        override fun onDataChange(dataSnapshot: DataSnapshot?) {
                            // Emits true only when the user node has a dn child, and its value
                            // replaces any name set by startSignIn; otherwise the field is left as
                            // it was.
                            if (dataSnapshot != null && dataSnapshot.hasChild("dn")) {
                                username = dataSnapshot.child("dn").getValue(String::class.java)
                                        ?: ""
                                it.onSuccess(true)
                            } else {
                                it.onSuccess(false)
                            }
                        }
                    })
        }
    }

    fun saveUsername() {
        usernameService.setUsername(username)
    }
}
