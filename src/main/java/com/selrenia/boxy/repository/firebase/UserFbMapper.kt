/*
 * Reads a snapshot as a user item and builds a User keyed by the snapshot's key, or returns null.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.model.User
import com.google.firebase.database.DataSnapshot

fun userFromSnapshot(snapshot: DataSnapshot): User? =
  snapshot.getValue(UserFbItem::class.java)?.toUserItem(snapshot.key)
