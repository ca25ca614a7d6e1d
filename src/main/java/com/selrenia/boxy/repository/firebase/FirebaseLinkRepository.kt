/*
 * Keeps links in Firebase Realtime Database, grouped by box uid under l, and returns each read or
 * write as an RxJava Single, Completable or Observable. Every write goes through pushItem. It gets
 * a push key, sends one multi-path updateChildren that also stamps the box's tu field with a
 * negated epoch time, and returns the link copied with that key. Reads order children by the
 * negated ta field, so ranges and pages are built from negated epoch seconds. The uid and username
 * written into box update records are read at construction and refreshed only by clear(), so
 * clear() must run after the signed-in user changes.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.analytics.SingleObserverValueEventListener
import com.selrenia.boxy.common.toEpochSecond
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.Link
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.Update
import com.selrenia.boxy.usecase.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.FirebaseDatabase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import org.threeten.bp.LocalDateTime

class FirebaseLinkRepository(private val usernameService: UserRepository) : LinkRepository {


    /**
     * Shared handle; every reference used in this class is resolved from it.
     */
    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()

    /**
     * Null when FirebaseAuth had no current user at the last init or clear().
     */
    private var uid: String? = null
    private var username: String? = null

    init {
        uid = FirebaseAuth.getInstance().currentUser?.uid
        username = usernameService.getUsername()
    }

    /**
     * Re-reads both cached identity fields; until this runs, update records keep the identity read
     * at construction.
     */
    override fun clear() {
        uid = FirebaseAuth.getInstance().currentUser?.uid
        username = usernameService.getUsername()
    }

    override fun insert(item: Link) = pushItem(item, null)
    /**
     * Only this entry point passes a box, so insert never writes the box's lu record.
     */
    override fun linkToBox(item: Link, box: Box?)  = pushItem(item, box)

    /**
     * The push key is produced inside fromCallable, and the Single emits once updateChildren has
     * been called, without waiting for the Task it returns.
     */
    private fun pushItem(item: Link, box: Box?): Single<Link> =
            Single
                    .fromCallable { database.getReference("l/" + item.boxUid).push().key }
                    .map {
                        // Putting both paths in one map sends them as a single multi-path update.
                        // tu is negated, so 1700000000 is stored as -1700000000 and an ascending
                        // sort puts newer times first.
                        val updates = hashMapOf(
                                "/l//${item.boxUid}/$it" to item.toFirebase(),
                                "/b/${item.boxUid}/tu" to -LocalDateTime.now().toEpochSecond()
                        )
                        if (box != null) {
                            putLinkUpdate(updates, box)
                        }
                        database.reference.updateChildren(updates)
                        // The push key is passed on so KeyedItemMapper can set it as uid, id and
                        // order of the returned link.
                        it
                    }
                    .map(KeyedItemMapper(item))

    /**
     * Writes lu only when box.size is above 1 and there is no pending update, or it is over three
     * hours old, or another uid wrote it. For example, with a same-user pending update at 10:00, a
     * push at 12:00 skips lu and a push at 13:01 rewrites it.
     */
    private fun putLinkUpdate(updates: HashMap<String, Any>, box: Box) {
        val pending = box.pendingUpdate
        if (box.size > 1 && (pending == null || pending.updateTime.plusHours(3).isBefore(LocalDateTime.now()) || pending.userUid != uid)) {
            // A missing uid or username is stored as an empty string.
            updates["/b/${box.uid}/lu"] = BoxUpdateFbItem(uid
                    ?: "", username ?: "", -LocalDateTime.now().toEpochSecond())
        }
    }

    /**
     * Because ta is negated, the query is non-empty only when start is not earlier than end. With
     * start at epoch 200 and end at 100, it spans -200 to -100.
     */
    override fun observeRange(boxUid: String, start: LocalDateTime, end: LocalDateTime): Observable<Update<Link>> {
        // times are stored negated; a zero time is queried as 0.1
        val from: Double = start.toEpochSecond()
                .let { if (it != 0L) -it.toDouble() else 0.1 }
        val to: Double = end.toEpochSecond()
                .let { if (it != 0L) -it.toDouble() else 0.1 }
        val linksById = database.getReference("l/" + boxUid)
                .orderByChild("ta")
                .startAt(from)
                .endAt(to)
        // Child events of this query are turned into links through parseSnapshot.
        return observeChildEvents(linksById, { parseSnapshot(it) })
    }

    /**
     * Reads at most count links from start on. The flag is true only when exactly count came back. The
     * time is from the last link in that page, or null when there are none.
     */
    override fun hasEntryAt(boxUid: String, start: LocalDateTime, count: Int): Single<Pair<Boolean, LocalDateTime?>> {
        // times are stored negated; a zero time is queried as 0.1
        val from: Double = start.toEpochSecond()
                .let { if (it != 0L) -it.toDouble() else 0.1 }
        // Ascending negated times mean the page runs from start toward older links.
        val linksById = database.getReference("l/" + boxUid)
                .orderByChild("ta")
                .startAt(from)
                .limitToFirst(count)
        return Single.create {
            linksById.addListenerForSingleValueEvent(object : SingleObserverValueEventListener(it) {
                override fun onDataChange(snapshot: DataSnapshot?) {
                    if (snapshot != null && snapshot.hasChildren()) {
                        // The last child is the oldest in the page. With count 20 and 20 results,
                        // this gives (true, that link's time), and the time is null if that child
                        // fails to parse.
                        val parseSnapshot = parseSnapshot(snapshot.children.last())
                        it.onSuccess(Pair(snapshot.childrenCount.toInt() == count,
                                parseSnapshot?.addedTime))
                    } else {
                        it.onSuccess(Pair(false, null))
                    }
                }
            })
        }
    }

    /**
     * Completes once removeValue has been called; the returned Task is not awaited.
     */
    override fun delete(item: Link): Completable =
            Completable
                    .fromCallable {
                        database.getReference("l/${item.boxUid}/${item.uid}")
                                .removeValue()
                    }

    /**
     * In the same box, the node at new.uid is overwritten in place and new is returned unchanged.
     * Otherwise old is deleted and new is inserted, so it gets a fresh push key and the new box's
     * tu is bumped. Neither path writes lu.
     */
    override fun replace(new: Link, old: Link): Single<Link> =
            if (old.boxUid == new.boxUid) {
                Single.fromCallable { database.getReference("l/" +
                        "${new.boxUid}/" +
                        new.uid).setValue(new.toFirebase()) }
                        .map(ItemPassThroughMapper(new))
            } else {
                delete(old).andThen(insert(new))
            }

    /**
     * Reads the node once. A missing or unparseable node ends the Single with NullPointerException
     * instead of an empty result.
     */
    override fun getByKey(uid: String, boxUid: String): Single<Link> =
            Single.create {
                database.getReference("l/" + "$boxUid/$uid")
                        .orderByKey()
                        .addListenerForSingleValueEvent(object :
                                SingleObserverValueEventListener(it) {
                            override fun onDataChange(childSnapshot: DataSnapshot) {
                                val parseSnapshot = parseSnapshot(childSnapshot)
                                if (parseSnapshot != null) {
                                    it.onSuccess(parseSnapshot)
                                } else {
                                    it.onError(NullPointerException("link with $boxUid" +
                                            "/$uid " +
                                            "== null"))
                                }

                            }
                        })
            }

    /**
     * Returns null when the node has no value; otherwise the snapshot key is passed to
     * toBoxLinkItem.
     */
    private fun parseSnapshot(snapshot: DataSnapshot) = snapshot.getValue(LinkFbItem::class.java)
            ?.toBoxLinkItem(snapshot.key)
}
