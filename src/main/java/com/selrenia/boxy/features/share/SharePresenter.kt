/*
 * Drives the share screen for one box. bindBox must run first, since it sets the lateinit box that
 * every stream reads. It starts five subscriptions, all kept in disposables: shared users, self
 * permission, contacts, navigation clicks and row events. The shared-user and contact streams
 * cross-filter through the contacts and sharedUsers fields, so whichever arrives later trims the
 * offer list against the other.
 */
package com.selrenia.boxy.features.share

import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.subscribeSingle
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.model.User
import com.selrenia.boxy.features.ContactAction
import com.selrenia.boxy.navigation.ContactListNavigator
import com.selrenia.boxy.repository.ContactRepository
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SharePresenter(val view: ShareView,
                     private val firebaseContactManager: FirebaseUserRepository,
                     val boxSharer: ContactRepository,
                     val shareNavigator: ContactListNavigator) : BasePresenter() {

    private lateinit var box: Box

    private var contacts: MutableList<User> = mutableListOf()
    private var sharedUsers: List<User> = mutableListOf()

    fun bindBox(box: Box) {
        this.box = box
        disposables.addAll(observeSharedUsers(), observeSelfPermission(), observeContacts())
        observeNavigateClicks()
        observeShareEvents()
    }

    private fun observeSelfPermission(): Disposable {
        return boxSharer.hasContact(box.uid)
            .filter { !it }
            .subscribeObservable {
                view.showRemovedError()
            }
    }

    private fun observeContacts(): Disposable {
        return firebaseContactManager.getContactList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { contacts = it }
            // only contacts the box is not shared with yet
            .map { it.filter { !sharedUsers.contains(it) } }
            .subscribeSingle {
                view.showContactUsers(it)
            }
    }

    private fun observeSharedUsers(): Disposable {
        return boxSharer.getContacts(box.uid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sharedUsers = it }
            .doOnNext { view.showShareWithUsers(it) }
            .map {sharedUser -> contacts.filter{!sharedUser.contains(it)} }
            .doOnNext { view.showContactUsers(it) }
            .doOnError { view.onError() }
            .subscribeObservable{}
    }

    private fun observeShareEvents() {
        disposables.addAll(view.itemEvents().subscribeObservable {
            // ADD and REMOVE write to the repository directly; the shared-user stream then reports
            // the new list back to the view.
            when(it.event) {
                ContactAction.ADD ->  {
                    boxSharer.addContact(box, it.user)
                    view.showUserAdded()
                }
                ContactAction.REMOVE -> boxSharer.removeContact(box, it.user)
                ContactAction.INVITE -> TODO()
            }
        })
    }

    private fun observeNavigateClicks() {
        disposables.addAll(view.navigateToContactEvents()
            .subscribeObservable {
                shareNavigator.openContactList()
            })
    }
}
