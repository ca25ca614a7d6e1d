/*
 * Drives the contact screen. loadContacts subscribes to Firebase child events for contacts and
 * temporary contacts, shows the username, optionally adds a passed-in user, and binds the view's
 * clicks to navigation, invites and accept/decline handling. A has_contact preference, mirrored in
 * hasContacts, decides whether the empty state appears and is set once the first contact arrives.
 * resume() processes a stored invite request on each call. All subscriptions are collected in the
 * inherited disposables.
 */
package com.selrenia.boxy.features.contact

import com.selrenia.boxy.common.analytics.AnalyticsEvents
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.autoSubscribe
import com.selrenia.boxy.features.InvitationAction
import com.selrenia.boxy.model.User
import com.selrenia.boxy.navigation.AddContactNavigator
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.AppInviteLauncher
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.selrenia.boxy.usecase.UserRepository
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ContactListPresenter(val view: ContactView,
                           val firebaseContactManager: FirebaseUserRepository,
                           private val usernameService: UserRepository,
                           val invitationSender: AppInviteLauncher,
                           val prefs: PreferenceStore,
                           val addContactNavigator: AddContactNavigator
) : BasePresenter() {
    /**
     * Read once at construction; afterwards markHasContacts keeps this field and the preference in
     * step.
     */
    private var hasContacts = prefs.get("has_contact", false)

    fun resume() {
        // Each resume adds a fresh one-shot chain, so the stored request is re-checked every time.
        disposables.add(bindSendPendingInvites())
    }

    fun loadContacts(user: User?) {
        registerChildListeners()
        view.showUserName(usernameService.getUsername())
        if (user != null) {
            markHasContacts()
            view.addContact(user, true)
        }
        // With no stored flag and no user passed in, the empty state shows until onChildAdded
        // reports a first contact.
        if (!hasContacts) {
            view.showEmptyState(true)
        }

        disposables.addAll(
                view.observeAddClicks().autoSubscribe {
                    addContactNavigator.openAddContact()
                },
                bindItemClicks(),
                bindSmsInviteClicks()
        )
    }

    private fun bindSmsInviteClicks(): Disposable {
        return view.observeSmsMailInviteClicks().autoSubscribe { invitationSender.sendInvite() }
    }

    private fun bindItemClicks(): Disposable {
        return view.onItemClick()
                .observeOn(Schedulers.io())
                .doOnNext {
                    // Events other than accept or decline skip both branches but still reach
                    // setInviteStatus below.
                    when (it.event) {
                        InvitationAction.ACCEPT_INVITATION -> {
                            AnalyticsEvents.logInviteAccept(it.user.uid,
                                    FirebaseAuth.getInstance().currentUser?.uid, view.getItemCount())
                            firebaseContactManager.addUserContact(it.user)
                        }
                        InvitationAction.DECLINE_INVITATION -> {
                            AnalyticsEvents.logInviteDecline(it.user.uid,
                                    FirebaseAuth.getInstance().currentUser?.uid, view.getItemCount())
                            firebaseContactManager.removeContact(it.user)
                        }
                        else -> {
                        }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .autoSubscribe {
                    // Marks the clicked row's uid with pending true after the Firebase call has
                    // been made.
                    view.setInviteStatus(it.user.uid, true)
                }
    }

    // Handles the pending invite request kept in preferences and clears it once done.
    private fun bindSendPendingInvites(): Disposable {
        // Only the first id of the stored set is looked up; for a set {a, b} getUsers receives
        // just a, while the whole set is cleared on completion.
        val completable = Single.fromCallable { prefs.get("invite_request", emptySet<String>()) }
                .flatMap {
                    when {
                        it.isEmpty() -> Single.just(emptyList<User>())
                        else -> firebaseContactManager.getUsers(it.first())
                    }
                }
                .flatMapCompletable {
                    when {
                        // An empty user list completes at once, so the stored request is still
                        // cleared.
                        it.isEmpty() -> Completable.complete()
                        else -> firebaseContactManager.addContactsNamesToTemporaryContacts(it.toMutableList())
                    }
                }
                .doOnComplete {
                    // Runs only on completion; if the lookup or the write errors, the preference
                    // is kept and the next resume tries again.
                    prefs.put("invite_request", emptySet<String>())
                }

        return completable.autoSubscribe {}
    }

    private fun registerChildListeners() {
        // Permanent contacts pass false and temporary ones true, which later becomes the scroll
        // and pending flag for their rows.
        firebaseContactManager.registerUserContactsListener(createChildListener(false))
        firebaseContactManager.registerUserTempContactsListener(createChildListener(true))
    }

    private fun markHasContacts() {
        // Writes the preference only on the first transition, not on every added child.
        if (!hasContacts) {
            prefs.put("has_contact", true)
            hasContacts = true
        }
    }

    private fun createChildListener(scrollToTop: Boolean): ChildEventListener {
        return object : ChildEventListener {
            override fun onCancelled(error: DatabaseError?) {
            }

            override fun onChildMoved(snapshot: DataSnapshot?, previousChildName: String?) {
            }

            override fun onChildChanged(snapshot: DataSnapshot?, previousChildName: String?) {
            }

            override fun onChildAdded(snapshot: DataSnapshot?, previousChildName: String?) {
                // Snapshots or keys that are null are ignored.
                if (snapshot == null) {
                    return
                }
                val key = snapshot.key ?: return
                // Checked before markHasContacts sets the flag, so the empty state is hidden only
                // when the first contact arrives.
                if (!hasContacts) {
                    view.showEmptyState(false)
                }
                markHasContacts()
                // A missing dn child gives an empty display name rather than skipping the contact.
                val displayName = snapshot.child("dn").getValue(String::class.java) ?: ""
                val user = User(key, displayName)
                view.addContact(user, scrollToTop)
            }

            override fun onChildRemoved(snapshot: DataSnapshot?) {
                if (snapshot == null) {
                    return
                }
                val key = snapshot.key ?: return
                // The listener's flag is passed as pending: false for contacts and true for
                // temporary contacts.
                view.setInviteStatus(key, scrollToTop)
            }
        }
    }
}
