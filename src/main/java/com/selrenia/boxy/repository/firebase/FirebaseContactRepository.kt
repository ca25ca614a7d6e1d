/*
 * Implements ContactRepository on Firebase Realtime Database, listing, checking, adding and
 * removing users of a box. Each add or remove sends one multi-path update across the bu, tp and ub
 * trees, and on success calls updateUserCount to recount the box's members. The current user id
 * and username are read at construction and read again only by clearContacts, so every later query
 * and write uses those cached values.
 */
package com.selrenia.boxy.repository.firebase

import io.reactivex.Observable
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.User
import com.selrenia.boxy.repository.ContactRepository
import com.selrenia.boxy.usecase.UserRepository
import com.selrenia.boxy.usecase.now
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import org.threeten.bp.LocalDateTime

class FirebaseContactRepository(private val usernameService: UserRepository) : ContactRepository {
    private val database = FirebaseDatabase.getInstance()
    private var currentUserId = FirebaseAuth.getInstance().currentUser?.uid
    private var currentUsername = usernameService.getUsername()


    /**
     * Call this after the signed-in user changes; otherwise paths and names keep using the
     * previous user.
     */
    override fun clearContacts() {
        currentUserId = FirebaseAuth.getInstance().currentUser?.uid
        currentUsername = usernameService.getUsername()
    }

    override fun getContacts(boxUid: String): Observable<List<User>> {
        val query = database.getReference("bu/$boxUid").orderByChild("dn")
        // Leaves out the current user's own entry and drops any child for which userFromSnapshot
        // returns null.
        return observeValueList(query) { it.children.filter { currentUserId != it.key }.map { userFromSnapshot(it) }.filterNotNull() }
    }

    override fun hasContact(boxUid: String): Observable<Boolean> {
        val query = database.getReference("bu/$boxUid/$currentUserId").orderByChild("dn")
        // Keeps this location cached locally, so the membership check can answer from the local
        // copy.
        query.keepSynced(true)
        return observeValue(query) { it != null && it.exists() }
    }

    override fun removeContact(box: Box, user: User) {
        val boxUid = box.uid
        val userUid = user.uid
        val childUpdates = HashMap<String, Any?>()
        // updateChildren applies all these paths together, and a null value deletes that path.
        childUpdates["/bu/" + boxUid + "/" + userUid] = null
        // Removal writes under tp/br and clears the matching tp/ba entry, the reverse of
        // addContact.
        childUpdates["/tp/br/" + userUid + "/" + boxUid + "/dn"] = box.name
        childUpdates["/tp/br/" + userUid + "/" + boxUid + "/" + currentUserId + "/dn"] = currentUsername
        childUpdates["/tp/ba/" + userUid + "/" + boxUid + "/"] = null
        childUpdates["/ub/" + userUid + "/" + boxUid] = null

        database.getReference().updateChildren(childUpdates)
                .addOnSuccessListener {
                    // The recount runs only after the write succeeds, so it counts the updated
                    // membership; a failed write triggers no recount.
                    updateUserCount(boxUid, database)
                }
    }

    override fun addContact(box: Box, user: User) {
        val boxUid = box.uid
        val userUid = user.uid

        val childUpdates = HashMap<String, Any?>()

        childUpdates["/bu/" + boxUid + "/" + userUid + "/dn"] = user.name
        childUpdates["/tp/ba/" + userUid + "/" + boxUid + "/dn"] = box.name
        childUpdates["/tp/ba/" + userUid + "/" + boxUid + "/" + currentUserId + "/dn"] = currentUsername
        childUpdates["/tp/br/" + userUid + "/" + boxUid + "/"] = null
        childUpdates["/ub/" + userUid + "/" + boxUid + "/a"] = 1
        // This is the same negated value that getNegativeTimestamp returns.
        childUpdates["/ub/" + userUid + "/" + boxUid + "/o"] = -LocalDateTime.now().toEpochSecond()
        childUpdates["/ub/" + userUid + "/" + boxUid + "/p"] = now()
        database.getReference().updateChildren(childUpdates)
                .addOnSuccessListener {
                    updateUserCount(boxUid, database)
                }
    }


}
