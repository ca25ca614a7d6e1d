/*
 * Loads News items of one category from the Realtime Database node ns/c<category>, ordered by the
 * child ta, as RxJava Singles. Both fetch methods only build a query. queryItems marks that query
 * to be kept synced and writes -1 to tp/tp/c<category>. Only when that write's listener fires does
 * it read the query once and parse each child through NewsFbItem.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.common.analytics.SingleObserverValueEventListener
import com.selrenia.boxy.model.News
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import io.reactivex.Single

class ListingRepository {
    private val database: FirebaseDatabase = FirebaseDatabase.getInstance()

    /**
     * For example, from=100 and limit=20 give at most the first 20 items with ta of at least 100,
     * in ascending ta order.
     */
    fun fetchFrom(category: Int, from: Long, limit: Int): Single<List<News>> {
        val ref = database.getReference("ns/c${category}")
        return queryItems(category, ref.orderByChild("ta").startAt(from).limitToFirst(limit))
    }

    /**
     * No limit is applied, so this returns every item whose ta is at most until.
     */
    fun fetchUntil(category: Int, until: Long): Single<List<News>> {
        val ref = database.getReference("ns/c${category}")
        return queryItems(category, ref.orderByChild("ta").endAt(until))
    }

    private fun queryItems(category: Int, query: Query): Single<List<News>> {

        query.keepSynced(true)

        return Single.create { result ->

            database.getReference("tp/tp/c${category}").setValue(-1, object : DatabaseReference.CompletionListener {
                // The query is started whether or not databaseError is set.
                override fun onComplete(databaseError: DatabaseError?, databaseReference: DatabaseReference) {

                    query.addListenerForSingleValueEvent(object : SingleObserverValueEventListener(result) {
                        override fun onDataChange(snapshot: DataSnapshot?) {
                            val news = ArrayList<News>()
                            if (snapshot?.children != null) {
                                for (child in snapshot.children) {
                                    val n = parseSnapshot(child)
                                    // Children whose parsing yields null are skipped, so the list
                                    // can be shorter than the snapshot.
                                    if (n != null) {
                                        news.add(n)
                                    }
                                }
                            }
                            result.onSuccess(news)
                        }
                    })
                }
            })
        }
    }

    private fun parseSnapshot(snapshot: DataSnapshot): News? = snapshot.getValue(NewsFbItem::class.java)?.toItem(snapshot.key)
}
