/*
 * Keeps Box records in Firebase Realtime Database and exposes each operation as an RxJava Single,
 * Observable or Completable. Box data sits under b/<key>, the signed-in user's links sit under
 * ub/<userId>/<key>, and each box's users are listed under bu/<key>/<userId>. Writes that touch
 * several of these trees go through a single updateChildren call. Reads query the user's ub
 * children ordered by p, then fetch each referenced b entry and turn it into a Box through
 * parseBox. The userId and username are captured at construction and refreshed only by clear, so
 * each path is built from whichever user was current at the latest of those points.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.analytics.EmitterValueEventListener
import com.selrenia.boxy.common.analytics.ErrorLogValueEventListener
import com.selrenia.boxy.common.analytics.LoggingValueEventListener
import com.selrenia.boxy.common.analytics.ObserverValueEventListener
import com.selrenia.boxy.common.analytics.SingleObserverValueEventListener
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.exception.CannotRemoveLastBoxException
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.Update
import com.selrenia.boxy.usecase.UserRepository
import com.selrenia.boxy.usecase.now
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function
import org.threeten.bp.LocalDateTime
import java.util.Collections
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.min

class FirebaseBoxRepository(private val usernameService: UserRepository) : BoxRepository {

    /**
     * Every ub and bu path below interpolates this value when the call that builds it runs.
     */
    private var userId: String? = FirebaseAuth.getInstance().currentUser?.uid
    private var username: String = usernameService.getUsername()

    private val database = FirebaseDatabase.getInstance()

    /**
     * Re-reads the signed-in user and username so paths built afterwards target the new user;
     * queries that were built earlier keep their old paths.
     */
    override fun clear() {
        userId = FirebaseAuth.getInstance().currentUser?.uid
        username = usernameService.getUsername()
    }

    /**
     * push() only generates a unique key on the client; the map step then writes the box, the
     * user's link and the membership entry in one updateChildren call. The Single emits once that
     * update is issued and does not wait for the server's result.
     */
    override fun insert(box: Box): Single<Box> {
        return Single.fromCallable<String> { database.getReference("b")?.push()?.key }
                .map { key ->
                    val nestedUpdate = HashMap<String, Any?>()
                    nestedUpdate["/b/$key"] = box.toFbBox()
                    nestedUpdate["/ub/$userId/$key/a"] = 0
                    // o and uo both receive getNegativeTimestamp(), the same form markSeen later
                    // writes into uo, while p starts at now().
                    nestedUpdate["/ub/$userId/$key/o"] = getNegativeTimestamp()
                    nestedUpdate["/ub/$userId/$key/p"] = now()
                    nestedUpdate["/ub/$userId/$key/uo"] = getNegativeTimestamp()
                    // dn holds the cached username; deleteBoxIfEmpty later counts these per-user
                    // children under bu/<key>.
                    nestedUpdate["/bu/$key/$userId/dn"] = username
                    database.reference.updateChildren(nestedUpdate)
                    return@map key
                }
                .map(BoxKeyMapper(box))
    }

    /**
     * uid keeps the full push key, and id is its String.hashCode widened to Long, so two different
     * keys can still map to the same id.
     */
    private class BoxKeyMapper(private val box: Box) : Function<String, Box> {
        override fun apply(key: String) = box.copy(uid = key, id = key.hashCode().toLong())
    }

    /**
     * A node that is absent or cannot be parsed makes the Single fail with a NullPointerException
     * instead of succeeding.
     */
    override fun getById(uid: String): Single<Box> {
        return Single.create<Box> { emitter ->
            database.getReference("b/$uid")
                    .orderByKey()
                    .addListenerForSingleValueEvent(object : SingleObserverValueEventListener(emitter) {
                        override fun onDataChange(childSnapshot: DataSnapshot) {
                            val box: Box? = parseBox(childSnapshot)
                            if (box != null) {
                                emitter.onSuccess(box)
                            } else {
                                emitter.onError(NullPointerException("box with $uid == null"))
                            }
                        }
                    })
        }
    }

    /**
     * Emits UPDATE every time a linked box's data changes and DELETE when the user's link is
     * removed. The query, the listener map and childListener are created once per call to this
     * method, and every subscription to the returned Observable shares them.
     */
    override fun observeUpdates(): Observable<Update<Box>> {
        var childListener: ChildEventListener? = null
        val query = database.getReference("ub/$userId")
                .orderByChild("p")
        val listeners = LinkedHashMap<String, ValueEventListener>()
        return Observable.create<Update<Box>> { emitter ->
            childListener = object : ChildEventListener {
                // Fires for each existing link when the listener is attached and for each link
                // added later; it attaches a persistent value listener on that box.
                override fun onChildAdded(snapshot: DataSnapshot, prevChildKey: String?) {
                    val valueEventListener = database.getReference("b/${snapshot.key}")
                            .orderByKey()
                            .addValueEventListener(object : ObserverValueEventListener(emitter) {
                                override fun onDataChange(childSnapshot: DataSnapshot) {
                                    // The uo and p values come from the link snapshot captured in
                                    // onChildAdded and are reused for every later change to the
                                    // box.
                                    emitBoxChange(childSnapshot, emitter,
                                            Update.Action.UPDATE,
                                            snapshot.child("uo").value as Long?,
                                            (snapshot.child("p").value as Number?)?.toDouble())
                                }
                            })
                    // addValueEventListener returns the listener it was given, so onChildRemoved
                    // and doFinally can detach exactly this one.
                    listeners[snapshot.key] = valueEventListener
                }

                // Changes to the link itself, such as a new p or uo value, are only logged and
                // produce no emission.
                override fun onChildChanged(snapshot: DataSnapshot, prevChildKey: String?) {
                    Timber.d("fb function not implemented")
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {
                    // The DELETE update carries a Box holding only the uid, because the box data
                    // is not read again.
                    val box = Box(uid = snapshot.key)
                    val currentListener = listeners[snapshot.key]
                    if (currentListener != null) {
                        database.getReference("b/${snapshot.key}")
                                .removeEventListener(currentListener)
                        listeners.remove(snapshot.key)
                    }
                    emitter.onNext(  Update(Update.Action.DELETE, box) )
                }

                override fun onChildMoved(snapshot: DataSnapshot, prevChildKey: String?) {
                    Timber.d("fb function not implemented")
                }

                override fun onCancelled(error: DatabaseError) = emitter.onError(error.toException())
            }

            query.addChildEventListener(childListener)
        }.doFinally {
            listeners.forEach { (key, valueListener) ->
                database.getReference("b/$key")
                        .removeEventListener(valueListener)
            }
            query.removeEventListener(childListener)
        }
    }

    /**
     * The negated epoch second goes into the shared box node, so all users of the box see it; 1000
     * seconds is stored as -1000.
     */
    override fun updateDate(uid: String, date: LocalDateTime): Completable {
        return database.getReference("b/$uid/st")
                .setValueCompletable(-date.toEpochSecond())
    }

    /**
     * Writes the same negated current timestamp that insert stores in uo.
     */
    override fun markSeen(uid: String) =
            database.getReference("ub/$userId/$uid/uo")
                    .setValueCompletable(getNegativeTimestamp())

    /**
     * Marking unseen stores -1 in "uo", the same value parseBox uses when none is stored.
     */
    override fun markUnseen(uid: String) =
            database.getReference("ub/$userId/$uid/uo")
                    .setValueCompletable(-1)

    /**
     * p is the child every ub query orders by, so this changes where the box falls in getPage,
     * getAll and observeUpdates.
     */
    override fun updatePriority(box: Box, priority: Double): Completable =
            database.getReference("ub/$userId/${box.uid}/p")
                    .setValueCompletable(priority)

    /**
     * Completable.create defers all work to BoxUnsubscribeSource until subscription, so nothing is
     * removed unless the Completable is subscribed.
     */
    override fun delete(item: Box): Completable {
        return Completable.create(BoxUnsubscribeSource(item))
    }

    /**
     * Reads the users still listed under bu/<uid>. With none left it removes the b and l entries
     * for the box; otherwise it writes the remaining count into nu, so three users with one
     * leaving gives nu = 2. It then turns off the keepSynced that BoxUnsubscribeSource enabled.
     */
    private fun deleteBoxIfEmpty(uid: String) {
        database.getReference("bu/$uid")
                .orderByKey()
                .addListenerForSingleValueEvent(object : LoggingValueEventListener() {
                    override fun onDataChange(snapshot: DataSnapshot?) {
                        val nestedUpdate = HashMap<String, Any?>()
                        if ((snapshot?.childrenCount ?: 0L) == 0L) {
                            nestedUpdate["/b/$uid"] = null
                            nestedUpdate["/l/$uid"] = null
                        } else {
                            nestedUpdate["b/$uid/nu"] = snapshot?.childrenCount
                        }
                        database.reference.updateChildren(nestedUpdate)
                        database.getReference("/bu/$uid").keepSynced(false)
                    }
                })
    }

    /**
     * page is passed as the count, so at most that many links are read, taken first in p order.
     * With 10 links, page 3 fetches the first 3, and page 0 or less fetches all.
     */
    override fun getPage(page: Int): Single<List<Box>> {
        return Single.create<List<Box>> { emitter ->
            database.getReference("ub/$userId")
                    .orderByChild("p")
                    .addListenerForSingleValueEvent(createBoxesListener(emitter, page))
        }
    }

    override fun getAll(): Single<List<Box>> {
        return Single.create<List<Box>> { emitter ->
            database.getReference("ub/$userId")
                    .orderByChild("p")
                    .addListenerForSingleValueEvent(createBoxesListener(emitter))
        }
    }

    /**
     * Starts one single-value read per selected link and gathers the results into a synchronized
     * list, in whatever order the reads complete. finishedCount counts both successes and
     * cancellations, so the Single succeeds once every read has reported.
     */
    private fun createBoxesListener(emitter: SingleEmitter<List<Box>>, count: Int = -1) =
            object : SingleObserverValueEventListener(emitter) {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val list = Collections.synchronizedList(ArrayList<Box>())
                    // With no links this succeeds at once; take(0) then starts no reads, so
                    // checkDone never runs.
                    if (snapshot.childrenCount == 0L) emitter.onSuccess(list)
                    // A count below 1 (the default is -1) means all links; otherwise the count is
                    // capped at the number of children, so 5 with 3 children gives 3.
                    val filteredCount = if (count < 1) snapshot.childrenCount.toInt()
                    else min(count, snapshot.childrenCount.toInt())
                    val finishedCount = AtomicLong(0)
                    snapshot.children.take(filteredCount)
                            .forEach { ds ->
                                database.getReference("b/${ds.key}")
                                        .addListenerForSingleValueEvent(object : ErrorLogValueEventListener() {
                                            override fun onDataChange(snapshot: DataSnapshot?) {
                                                if (snapshot != null) {
                                                    // Entries that fail to parse are skipped but still
                                                    // counted, so the list can be shorter than
                                                    // filteredCount.
                                                    parseBox(snapshot)?.let {
                                                        list.add(it)
                                                    }
                                                }
                                                checkDone()
                                            }

                                            override fun onCancelled(e: DatabaseError?) {
                                                super.onCancelled(e)
                                                checkDone()
                                            }

                                            private fun checkDone() {
                                                if (finishedCount.incrementAndGet() >= filteredCount) {
                                                    emitter.onSuccess(list)
                                                }
                                            }
                                        })
                            }
                }
            }

    /**
     * Only the name is compared. If it is unchanged, oldBox is emitted without a write; otherwise
     * newBox is emitted after the update succeeds.
     */
    override fun replace(newBox: Box, oldBox: Box) =
            Single.create<Box> { emitter ->
                val updates = HashMap<String, Any?>()

                if (newBox.name != oldBox.name) updates["b/${oldBox.uid}/n"] = newBox.name

                if (updates.isNotEmpty()) {
                    database.reference.updateChildren(updates)
                            .addOnSuccessListener { emitter.onSuccess(newBox) }
                            .addOnFailureListener(UpdateFailureListener(emitter))
                } else emitter.onSuccess(oldBox)
            }

    private class UpdateFailureListener(private val emitter: SingleEmitter<Box>) : OnFailureListener {
        override fun onFailure(it: Exception) {
            emitter.onError(it)
        }
    }

    private fun emitBoxChange(snapshot: DataSnapshot,
                              emitter: ObservableEmitter<Update<Box>>,
                              action: Update.Action,
                              lastSeen: Long?,
                              priority: Double?) {

        // A missing uo becomes -1, the same default parseBox uses, and an unparseable box emits
        // nothing.
        val box: Box? = parseBox(snapshot, lastSeen ?: -1, priority)
        if (box != null) emitter.onNext(Update(action, box))
    }

    /**
     * Returns null when the snapshot holds no data or cannot be mapped to BoxFbItem; otherwise it
     * converts the item using the snapshot key, lastSeen and priority.
     */
    private fun parseBox(snapshot: DataSnapshot, lastSeen: Long = -1, priority: Double? = null): Box? {
        return snapshot.getValue(BoxFbItem::class.java)?.run {
            this.toBox(snapshot.key, lastSeen, priority)
        }
    }

    /**
     * Reads the user's links and refuses with CannotRemoveLastBoxException unless the user has
     * more than one. Otherwise it removes the link and the membership entry in one update and, on
     * success, runs deleteBoxIfEmpty.
     */
    private inner class BoxUnsubscribeSource(private val item: Box) : CompletableOnSubscribe {

        override fun subscribe(emitter: CompletableEmitter) {
            database.getReference("ub/$userId")
                    .orderByKey()
                    .addListenerForSingleValueEvent(object : EmitterValueEventListener(emitter) {
                        override fun onDataChange(snapshot: DataSnapshot?) {
                            if (snapshot != null) {
                                if (snapshot.childrenCount > 1) {
                                    val uid = item.uid
                                    val nestedUpdate = HashMap<String, Any?>()
                                    // Keeps bu/<uid> synchronized locally until deleteBoxIfEmpty
                                    // turns it off after its own read.
                                    database.getReference("/bu/$uid").keepSynced(true)
                                    nestedUpdate["ub/$userId/$uid"] = null
                                    nestedUpdate["/bu/$uid/$userId"] = null
                                    database.reference
                                            .updateChildren(nestedUpdate)
                                            .addOnSuccessListener(RemoveSuccessListener(uid, emitter))
                                            .addOnFailureListener(RemoveFailureListener(emitter))
                                } else emitter.onError(CannotRemoveLastBoxException())
                            }
                        }
                    })
        }

        private inner class RemoveFailureListener(private val emitter: CompletableEmitter) : OnFailureListener {
            override fun onFailure(it: Exception) {
                emitter.onError(it)
            }
        }

        private inner class RemoveSuccessListener(private val boxUid: String,
                                                  private val emitter: CompletableEmitter) : OnSuccessListener<Void> {
            /**
             * Completion is signalled right after the cleanup read is started, so the result of
             * deleteBoxIfEmpty never reaches the Completable.
             */
            override fun onSuccess(v: Void?) {
                deleteBoxIfEmpty(boxUid)
                emitter.onComplete()
            }
        }
    }
}
