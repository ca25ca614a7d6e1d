/*
 * Reads and writes user, contact, temporary-contact and request records in Firebase Realtime
 * Database for the signed-in user. The auth user id and the display name from usernameService are
 * cached at construction, and most paths for the current user are built from those cached values.
 * One-shot reads are wrapped in Single and multi-path writes in Completable. Callers supply the
 * listeners for live updates. The name searches query the lowercase ln field that setDisplayName
 * writes.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.analytics.SingleObserverValueEventListener
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.User
import com.selrenia.boxy.usecase.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.util.Locale

class FirebaseUserRepository(
    val usernameService: UserRepository
) {

    /**
     * These are snapshots taken when the object is built and change only through
     * refreshCurrentUser. userId stays null until a user is signed in.
     */
    private var userId: String? = null
    private var displayName: String? = null

    init {
        userId = FirebaseAuth.getInstance().currentUser?.uid
        displayName = usernameService.getUsername()
    }

    private val database = FirebaseDatabase.getInstance()

    /**
     * Call this after sign-in or a username change so that later paths and written names use the
     * new values.
     */
    fun refreshCurrentUser() {
        userId = FirebaseAuth.getInstance().currentUser?.uid
        displayName = usernameService.getUsername()
    }

    fun getContactList(): Single<MutableList<User>> {
        return io.reactivex.Single.create { emitter: SingleEmitter<MutableList<User>> ->
            val sortedByName: Query =
                database.getReference("uc/" + userId).orderByChild("dn")
            // This is a single-value read, so each subscription gets one result. Children arrive
            // in dn order, and the list keeps that order.
            sortedByName.addListenerForSingleValueEvent(object :
                ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val contacts: MutableList<User> =
                        mutableListOf()
                    for (snapshot in dataSnapshot.children) {
                        // Children for which userFromSnapshot returns null are skipped, so an
                        // empty or unparseable node gives an empty list.
                        userFromSnapshot(snapshot)?.let { contacts.add(it) }
                    }
                    emitter.onSuccess(contacts)
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    // A cancelled read fails the Single with the error converted to an exception.
                    emitter.onError(databaseError.toException())
                }
            })
        }
    }

    fun searchUsers(username: String, valueEventListener: ValueEventListener) {

        val usernameLower = username.lowercase(Locale.getDefault())

        // "\uf8ff" closes the range so that every name starting with the prefix matches
        database
            ?.getReference("u/")
            ?.orderByChild("ln")
            ?.startAt(usernameLower)
            ?.endAt(usernameLower + "\uf8ff")
            ?.limitToFirst(20)
            ?.addListenerForSingleValueEvent(valueEventListener)
    }

    fun findUsersByExactName(username: String, valueEventListener: ValueEventListener) {

        val usernameLower = username.lowercase(Locale.getDefault())

        // Because startAt and endAt use the same value, only an equal ln matches: "Anna" finds
        // "anna" but not "annabel".
        database
            ?.getReference("u/")
            ?.orderByChild("ln")
            ?.startAt(usernameLower)
            ?.endAt(usernameLower)
            ?.addListenerForSingleValueEvent(valueEventListener)
    }

    fun setTemporaryUserName(uid: String) {
        // This uses the live auth uid rather than the cached userId and writes the cached
        // displayName under tp/ur/<uid>/<current uid>/dn. Nothing is written when no user is
        // signed in.
        FirebaseAuth.getInstance()?.currentUser?.uid?.let { userId ->
            database
                ?.getReference("tp/ur/")
                ?.child(uid)
                ?.child(userId)
                ?.child("dn")
                ?.setValue(displayName)
        }
    }

    fun addContactsNamesToTemporaryContacts(uids: MutableList<User>): Completable {
        return updateChildrenCompletable {
            val updates = hashMapOf<String, Any>()
            uids.forEach {
                // Each entry is keyed by the other user's uid under the current user's tp/ur node
                // and stores that user's name.
                val path = "tp/ur/$userId/${it.uid}/dn"
                updates[path] = it.name
            }
            updates
        }
    }

    fun getUsers(id: String): Single<MutableList<User>> {
        return Single.create { emitter: SingleEmitter<MutableList<User>> ->
            FirebaseDatabase.getInstance().getReference("/pr/" + id)
                .orderByKey().addListenerForSingleValueEvent(
                    object : SingleObserverValueEventListener(emitter) {
                        override fun onDataChange(snapshot: DataSnapshot?) {
                            val contacts: MutableList<User> =
                                mutableListOf()
                            // A null snapshot still completes the Single, with an empty list.
                            if (snapshot != null) {
                                val children = snapshot.children
                                children?.forEach {
                                    userFromSnapshot(it)?.let { contacts.add(it) }
                                }
                            }
                            emitter.onSuccess(contacts)
                        }
                    }
                )
        }
    }

    fun registerUserContactsListener(childEventListener: ChildEventListener) {
        // The listener stays attached and receives child events in dn order until the caller
        // removes it.
        database
            ?.getReference("/uc/" + userId)
            ?.orderByChild("dn")
            ?.addChildEventListener(childEventListener)
    }

    fun registerUserTempContactsListener(childEventListener: ChildEventListener) {
        database
            ?.getReference("/tp/ur/" + userId)
            ?.orderByChild("dn")
            ?.addChildEventListener(childEventListener)
    }

    fun addUserContact(user: User) {
        val map = hashMapOf<String, Any?>()
        val uid = user.uid
        // Both directions of the contact go into one updateChildren call, which Firebase applies
        // as a single multi-path update. The null value deletes the pending tp/ur entry for that
        // user.
        map["/uc/$userId/$uid/dn"] = user.name
        map["/uc/$uid/$userId/dn"] = displayName
        map["/tp/ur/$userId/$uid"] = null
        database.reference.updateChildren(map)
    }

    fun removeContact(user: User) {
        database
            .getReference("/tp/ur/$userId/${user.uid}")
            .removeValue()
    }

    fun updateRequestsTimestamps(ids: Array<String>): Completable {
        return updateChildrenCompletable {
            val map = hashMapOf<String, Any?>()
            ids.forEach { request ->
                map["/pr/$request/$userId/dn"] = displayName
                // Epoch seconds are negated so that later times sort first in ascending order:
                // 1000 becomes -1000 and 2000 becomes -2000.
                map["/up/$userId/$request/ta"] =
                    -org.threeten.bp.LocalDateTime
                        .now()
                        .toEpochSecond()
            }
            map
        }
    }

    fun saveFirebaseInstanceToken(): Completable {
        val token = FirebaseInstanceId.getInstance().token
        return database
            .getReference("/ut/" + userId + "/")
            .setValueCompletable(token)
    }

    fun saveFirebaseInstanceToken(token: String?): Completable {
        val ref: DatabaseReference = database.getReference("/ut/$userId/")
        // When no user is signed in, this completes without writing.
        return if (userId != null) {
            ref.setValueCompletable(token)
        } else {
            Completable.complete()
        }
    }

    fun createRequest(): String? {
        // push() generates a new unique child key on the client. The key is returned without
        // waiting for the write below to finish.
        val key: String? = database
            ?.getReference("pr")
            ?.push()
            ?.key

        val map = hashMapOf<String, Any?>()
        map["/pr/$key/$userId/dn"] = displayName
        // This uses the same negated-timestamp scheme as updateRequestsTimestamps.
        map["/up/$userId/$key/ta"] =
            -org.threeten.bp.LocalDateTime
                .now()
                .toEpochSecond()

        FirebaseDatabase.getInstance().reference.updateChildren(map).addOnSuccessListener {
        }.addOnCompleteListener {
        }
        return key
    }

    fun setDisplayName(username: String): Completable {
        return Completable.create { emmiter ->
            val fbuser = FirebaseAuth.getInstance()?.currentUser!!

            val id = fbuser.uid
            val map = hashMapOf<String, Any?>()
            // dn keeps the name as typed, and ln holds the lowercase copy that searchUsers and
            // findUsersByExactName query.
            map["/u/$id/dn"] = username
            map["/u/$id/ln"] = username.lowercase(Locale.getDefault())
            FirebaseDatabase.getInstance().reference.updateChildren(map)
                .addOnSuccessListener {
                    // The name is stored locally only after the server write succeeds. The cached
                    // displayName field is not changed here; refreshCurrentUser picks up the new
                    // name.
                    usernameService.setUsername(username)
                    emmiter.onComplete()
                }
                .addOnFailureListener { e -> emmiter.onError(e) }
        }
    }
}
