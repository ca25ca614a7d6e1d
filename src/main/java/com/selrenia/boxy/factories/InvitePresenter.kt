/*
 * Drives a contact search screen that start must wire up. Add clicks trigger a validated username
 * search through FirebaseUserRepository, and taps on a result send a contact request. The search
 * listener writes foundUids and the click stream reads it on the io thread to turn a list position
 * into a uid, so both streams share that state. sendInvites separately updates request timestamps
 * for a batch of uids.
 */
package com.selrenia.boxy.factories

import com.selrenia.boxy.common.InputValidator
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.transform.ioMainCompletable
import com.selrenia.boxy.contract.ContactSearchView
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InvitePresenter(
        val view: ContactSearchView,
        private var firebaseContactManager: FirebaseUserRepository,
        var usernameValidator: InputValidator) : BasePresenter() {

    var foundUids: List<String>? = null

    fun start() {
        bindSearch()
        bindItemClicks()
    }

    /**
     * Trimmed input that fails validation calls showInvalidUsername and is dropped; valid input shows
     * loading and searches on the io thread.
     */
    private fun bindSearch() {
        val observable = view.observeAddClicks()
                .map { view.username.trim() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { if (!usernameValidator.isNameValid(it)) view.showInvalidUsername() }
                .filter { usernameValidator.isNameValid(it) }
                .doOnNext { view.showLoading() }
                .observeOn(Schedulers.io())
                .doOnNext { loadContacts(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { view.hideLoading() }

        disposables.add(subscribeObservable(observable) { })
    }

    private fun bindItemClicks() {
        // The clicked position indexes foundUids; clicks before a result or after an empty or
        // failed search are filtered out.
        val observable = view.observeSelectedPosition()
                .observeOn(Schedulers.io())
                .filter { foundUids != null }
                .map { foundUids!![it] }
                .doOnNext { sendContactRequest(it) }
                .observeOn(AndroidSchedulers.mainThread())

        disposables.add(subscribeObservable(observable) {
            view.showRequestSent()
        })
    }

    private fun sendContactRequest(uid: String) {
        firebaseContactManager.setTemporaryUserName(uid)
    }

    private fun loadContacts(name: String) {
        firebaseContactManager.searchUsers(name, object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot?) {
                dataSnapshot?.let {
                    if (it.exists()) {
                        val snapshots = it.children
                        if (snapshots.count() != 0) {
                            // Uids and "dn" display names come from the same children in the same
                            // order, so row i shown in the view maps to foundUids[i].
                            foundUids = snapshots.map { it.key }
                            view.showUsernames(it.children.map { it.child("dn").value as String })
                            return
                        }
                    }
                }

                // This is reached for a null snapshot, a missing node or zero children, and
                // clearing foundUids makes later item clicks drop out at the filter.
                foundUids = null
                view.showNoUserFound()
            }

            override fun onCancelled(databaseError: DatabaseError) {
                foundUids = null
                view.showSearchError()
            }
        })
    }

    fun sendInvites(selectedUids: Array<String>?) {
        selectedUids?.let {
            val observable = firebaseContactManager
                    .updateRequestsTimestamps(selectedUids)
                    .ioMainCompletable()
                    .doOnError { view.showInvitationNotSent() }

            disposables.add(subscribeCompletable(observable) {
                // The count shown is the size of the array passed in, not a number reported back
                // by the repository.
                view.showInvitationsSent(selectedUids.size)
            })
        }
    }
}
