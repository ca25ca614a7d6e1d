/*
 * Wraps database listeners and writes in RxJava types. The three observe functions share one
 * pattern: defer gives each subscriber a fresh listener variable, create attaches a listener that
 * maps each snapshot and emits only non-null results, and doFinally removes that listener when the
 * stream ends. A cancelled listener becomes onError. The two write helpers turn a write's success
 * or failure into completion or error of a Completable.
 */
package com.selrenia.boxy.repository.firebase

import com.selrenia.boxy.repository.Update
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import io.reactivex.Completable
import io.reactivex.Observable
import timber.log.Timber

fun <T> observeChildEvents(
  query: Query,
  mapper: (DataSnapshot) -> T?
): Observable<Update<T>> = Observable.defer {
  // Kept outside create so that doFinally removes the same listener that create attached.
  var listener: ChildEventListener? = null
  Observable.create<Update<T>> { emitter ->
    listener = object :
      ChildEventListener {
      override fun onCancelled(error: DatabaseError) {
        emitter.onError(error.toException())
      }

      override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
        // A snapshot that maps to null is dropped, so only items the mapper accepts reach the
        // stream.
        mapper(snapshot)?.also {
          emitter.onNext(Update(Update.Action.ADD, it))
        }
      }

      override fun onChildRemoved(snapshot: DataSnapshot) {
        mapper(snapshot)?.also {
          emitter.onNext(Update(Update.Action.DELETE, it))
        }
      }

      // Moves emit nothing; only add, change and remove reach subscribers.
      override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
        Timber.d("fb function not implemented")
      }

      override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
        mapper(snapshot)?.also {
          emitter.onNext(Update(Update.Action.UPDATE, it))
        }
      }
    }
    // Attached on every subscribe. Each subscriber gets its own listener, kept in its own
    // variable.
    query.addChildEventListener(listener)
  }.doFinally {
    // Runs after completion, error or disposal, so the database stops calling this subscription's
    // emitter.
    query.removeEventListener(listener)
  }
}

/**
 * Emits the mapped list on the first load and again on each later change under the query.
 */
fun <T> observeValueList(
  query: Query,
  mapper: (DataSnapshot) -> List<T>?
): Observable<List<T>> = Observable.defer {
  var listener: ValueEventListener? = null
  Observable.create<List<T>> { emitter ->
    listener = object : ValueEventListener {
      override fun onCancelled(error: DatabaseError) {
        emitter.onError(error.toException())
      }

      override fun onDataChange(dataSnapshot: DataSnapshot) {
        mapper(dataSnapshot)?.also {
          emitter.onNext(it)
        }
      }
    }
    query.addValueEventListener(listener)
  }.doFinally {
    query.removeEventListener(listener)
  }
}

/**
 * Like observeValueList but for one mapped value; a null mapping skips that event without ending
 * the stream.
 */
fun <T> observeValue(
  query: Query,
  mapper: (DataSnapshot) -> T?
): Observable<T> = Observable.defer {
  var listener: ValueEventListener? = null
  Observable.create<T> { emitter ->
    listener = object : ValueEventListener {
      override fun onCancelled(error: DatabaseError) {
        emitter.onError(error.toException())
      }

      override fun onDataChange(dataSnapshot: DataSnapshot) {
        mapper(dataSnapshot)?.also {
          emitter.onNext(it)
        }
      }
    }
    query.addValueEventListener(listener)
  }.doFinally {
    query.removeEventListener(listener)
  }
}

fun updateChildrenCompletable(action: () -> Map<String, Any?>): Completable {
  // Because action runs inside create, the map is built only on subscribe, and all its paths are
  // written in one multi-path update from the root.
  return Completable.create { emitter ->
    FirebaseDatabase.getInstance().reference.updateChildren(action())
      .addOnSuccessListener {
          emitter.onComplete()
      }
      .addOnFailureListener { e ->
          emitter.onError(e)
      }
  }
}

fun DatabaseReference.setValueCompletable(value: Any?): Completable {
  val ref = this
  // Each subscription issues a new setValue on this reference.
  return Completable.create { emitter ->
    ref.setValue(value)
      .addOnSuccessListener {
        emitter.onComplete()
      }
      .addOnFailureListener { e ->
        emitter.onError(e)
      }
  }
}
