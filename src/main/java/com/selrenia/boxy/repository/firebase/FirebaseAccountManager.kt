/*
 * Moves and flags account data in the Firebase Realtime Database, wrapping each callback-based
 * read and write in an RxJava Completable. Each operation first reads the children of a /ub/<uid>
 * node with a single-value listener. It then builds one map of path-to-value entries and applies
 * it in a single updateChildren call, so the emitter completes or fails from that call's listener.
 * deleteAccountData depends on the uid stored in prefs under "anonymous_uid". Both invalidator and
 * prefs are lateinit and must be assigned before any method that uses them runs.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.analytics.EmitterValueEventListener
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.usecase.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class FirebaseAccountManager(private val usernameService: UserRepository) {

    private val database = FirebaseDatabase.getInstance()

    /**
     * Must be set before deleteAccountData completes, because the doOnComplete step calls it;
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var invalidator : SessionCleaner
    lateinit var prefs : PreferenceStore

    /**
     * Completes after the anonymous user's data has been merged into the signed-in user, or at
     * once when no anonymous uid is stored, and then clears local repositories. doOnComplete runs
     * only on success, so a failed transfer leaves local data untouched.
     */
    fun deleteAccountData(): Completable {
        return Completable.create {
            clearAnonymousUser(it)
        }.doOnComplete {
            invalidator.clearAll()

            // remove the anonymous user's box list
            val uid = prefs.get("anonymous_uid", "")
            // The removal is skipped when no anonymous uid is stored, and its result is not
            // awaited before the Completable finishes.
            if (uid != "")
                database.getReference("/ub/${uid}").removeValue()
        }
    }

    /**
     * The emitter is handed on, so either transferUserData or the else branch ends the
     * Completable.
     */
    private fun clearAnonymousUser(result: CompletableEmitter) {
        val anonymousUid = prefs.get("anonymous_uid", "")
        if (anonymousUid != "") {
            transferUserData(anonymousUid, result)
        }
        else result.onComplete()
    }

    /**
     * Sets x to 1 on every box listed under the current user's /ub node and on the user's own /us
     * node, in one multi-path update.
     */
    fun setUserFlags(): Completable {
        return Completable.create { result ->
            val userId = FirebaseAuth.getInstance().currentUser?.uid
            database.getReference("/ub/${userId}").addListenerForSingleValueEvent(object : EmitterValueEventListener(result) {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val objects = HashMap<String, Any?>()
                    // update relation BOX USER
                    for (child in dataSnapshot.children) {
                        // For example, a /ub/<uid> with children a and b yields entries /bu/a/x
                        // and /bu/b/x.
                        objects["/bu/${child.key}/x"] = 1
                    }

                    objects["/us/$userId/x"] = 1

                    database.getReference().updateChildren(objects, object : DatabaseReference.CompletionListener {
                        override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
                            if (databaseError != null) {
                                result.onError(databaseError.toException())
                            } else {
                                result.onComplete()
                            }
                        }
                    })
                }
            })
        }
    }

    /**
     * Same read-then-update shape as setUserFlags. Writing null to a path in updateChildren
     * deletes that path, so this removes the same x flags.
     */
    fun clearUserFlags(): Completable {
        return Completable.create { result ->
            val userId = FirebaseAuth.getInstance().currentUser?.uid
            database.getReference("/ub/${userId}").addListenerForSingleValueEvent(object : EmitterValueEventListener(result) {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val objects = HashMap<String, Any?>()
                    // update relation BOX USER
                    for (child in dataSnapshot.children) {
                        objects["/bu/${child.key}/x"] = null
                    }

                    objects["/us/$userId/x"] = null

                    database.getReference().updateChildren(objects, object : DatabaseReference.CompletionListener {
                        override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
                            if (databaseError != null) {
                                result.onError(databaseError.toException())
                            } else {
                                result.onComplete()
                            }
                        }
                    })
                }
            })
        }
    }

    /**
     * Reassigns every box under /ub/<anonymousUid> to the current uid. Each box is removed from
     * the anonymous list and copied with its value into the current user's list. Under /bu/<box>,
     * the anonymous entry is removed, the current user is added with the display name under dn,
     * and the box's x flag is cleared.
     */
    private fun transferUserData(anonymousUid: String, resultEmitter: CompletableEmitter) {
        // Read once, when the transfer starts; the snapshot callback uses this captured value
        // rather than reading the signed-in user again.
        val currentUid = FirebaseAuth.getInstance().currentUser?.uid
        val displayName = usernameService.username
        database.getReference("/ub/${anonymousUid}").addListenerForSingleValueEvent(object : EmitterValueEventListener(resultEmitter) {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val objects = HashMap<String, Any?>()
                for (child in dataSnapshot.children) {
                    objects["/ub/${anonymousUid}/${child.key}"] = null // remove from anonymous
                    objects["/ub/${currentUid}/${child.key}"] = child.value // add to user

                    objects["/bu/${child.key}/${anonymousUid}"] = null
                    objects["/bu/${child.key}/${currentUid}/dn"] = displayName
                    objects["/bu/${child.key}/x"] = null
                }

                // The device token moves from the anonymous uid to the current uid within the same
                // update.
                objects["/ut/${currentUid}"] = FirebaseInstanceId.getInstance().token
                objects["/ut/${anonymousUid}"] = null // delete the anonymous token

                // remove the anonymous flag
                objects["/us/${anonymousUid}/x"] = null

                // All removals and additions go in one updateChildren call. An error is passed to
                // the emitter, which prevents deleteAccountData's doOnComplete steps from running.
                database.getReference().updateChildren(objects, object : DatabaseReference.CompletionListener {
                    override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {
                        if (databaseError != null) {
                            resultEmitter.onError(databaseError.toException())
                        } else {
                            resultEmitter.onComplete()
                        }
                    }
                })
            }
        })
    }
}
