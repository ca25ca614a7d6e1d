/*
 * Drives the sign-in screen. start subscribes to sign-in clicks and shows the name of a pending
 * invite contact kept in the "invite_request" preference. A valid name is checked for
 * availability, user flags are set, and then fbLoginManager.startSignIn takes over. The outcome
 * comes back through onSignInCancelled or onSignInFailed, which both clear the flags, or through
 * completeSignIn. completeSignIn runs the post-login chain and then always calls finishSignIn,
 * even on error. Every subscription goes into the inherited disposables.
 */
package com.selrenia.boxy.features.signin

import android.accounts.NetworkErrorException
import com.selrenia.boxy.common.InputValidator
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeCompletable
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.transform.ioMainSingle
import com.selrenia.boxy.model.User
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.FirebaseAccountManager
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.selrenia.boxy.repository.firebase.SessionCleaner
import com.selrenia.boxy.repository.firebase.UsernameManager
import com.selrenia.boxy.usecase.UserRepository
import timber.log.Timber
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

class SignInPresenter(val view: SignInView,
                      val fbLoginManager: UsernameManager,
                      val fbContactManager: FirebaseUserRepository,
                      private val fbCopier: FirebaseAccountManager,
                      val usernameService: UserRepository,
                      val prefs: PreferenceStore,
                      val fbInvalidator: SessionCleaner)
    : BasePresenter() {

    private val inputValidator = InputValidator()

    fun start() {
        disposables.addAll(
                observeSignInClicks())
        loadInviteContacts()
    }

    /**
     * Uses the first element the stored set yields. An empty set, an empty user list or a lookup
     * error all end in showNoInviteContacts.
     */
    private fun loadInviteContacts() {
        val inviteContacts = prefs.get("invite_request", emptySet<String>())

        if (!inviteContacts.isEmpty()) {
            val contactUsername = inviteContacts.first()
            disposables.add(fbContactManager.getUsers(contactUsername)
                    .ioMainSingle()
                    .subscribe(
                            {
                                if (!it.isEmpty()) {
                                    view.showInviteContacts(it.first().name)
                                } else {
                                    view.showNoInviteContacts()
                                }
                            },
                            {
                                view.showNoInviteContacts()
                            }
                    ))
        } else {
            view.showNoInviteContacts()
        }

    }

    /**
     * Only a name passing InputValidator reaches signIn. An invalid one shows a message without
     * any network call.
     */
    private fun observeSignInClicks(): Disposable {
        return view.signInClicks().subscribeObservable {
            val name = view.enteredName()

            if (inputValidator.isNameValid(name)) {
                signIn(name)
            } else {
                view.showInvalidName()
            }
        }
    }

    /**
     * Cancel also hides the loading indicator, while onSignInFailed does not. Both clear the flags
     * set during signIn.
     */
    fun onSignInCancelled() {
        view.hideLoading()
        view.showSignInInterrupted()
        closeUser()
    }

    fun onSignInFailed() {
        view.showSignInFailed()
        closeUser()
    }

    /**
     * The availability Single becomes an Observable so a false result can be filtered out. False
     * hides loading, shows "name taken" and completes without reaching subscribe. True sets the
     * flags on io and then starts sign-in on the main thread.
     */
    private fun signIn(name: String) {
        view.showLoading()

        disposables.addAll(fbLoginManager.checkNameAvailable(name)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Runs on the main thread because of the observeOn just above, so touching the
                    // view is allowed here.
                    if (!it) {
                        view.hideLoading()
                        view.showNameTaken()
                    }
                }
                .filter { it }
                .observeOn(Schedulers.io())
                .concatMap { fbCopier.setUserFlags().andThen(Observable.just(it)) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { fbLoginManager.startSignIn(name) },
                        {
                            Timber.e(it, "error while try to sign in")
                            view.hideLoading()
                            // A NetworkErrorException is reported as an interruption. Any other
                            // error is reported as a failure.
                            if (it is NetworkErrorException) {
                                view.showSignInInterrupted()
                            } else {
                                view.showSignInFailed()
                            }
                        }
                )
        )
    }

    /**
     * Called after the external login returns. It runs these steps in order: load the username,
     * set the display name if needed, clear the session, delete account data, import the invite
     * contact and finish.
     */
    fun completeSignIn() {
        view.showLoading()

        // Captured by the lambdas below and read again in both subscribe branches. It stays false
        // if loadUsername never succeeds.
        var isAuth = false
        disposables.add(fbLoginManager.loadUsername()
                .subscribeOn(Schedulers.io())
                .doOnSuccess {
                    isAuth = it
                }
                .doOnSuccess { fbLoginManager.saveUsername() }
                .flatMapCompletable {
                    // True skips the display-name write. False sets it from
                    // usernameService.username.
                    if (isAuth) {
                        Completable.complete()
                    } else {
                        fbContactManager.setDisplayName(usernameService.username)
                    }
                }
                .doOnComplete { fbInvalidator.clearAll() }
                .andThen(fbCopier.deleteAccountData())
                .toSingle { prefs.get("invite_request", emptySet<String>()) }
                .flatMap {
                    // An empty set short-circuits to an empty list, so getUsers is not called.
                    if (it.isEmpty()) {
                        Single.just(emptyList<User>())
                    } else {
                        fbContactManager.getUsers(it.first())
                    }
                }
                .flatMapCompletable {
                    if (it.isEmpty()) {
                        Completable.complete()
                    } else {
                        fbContactManager.addContactsNamesToTemporaryContacts(it.toMutableList())
                                .doOnTerminate { prefs.put("invite_request", emptySet<String>()) }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate { view.hideLoading() }
                .subscribe(
                        { view.finishSignIn(if (isAuth) usernameService.username else null) },
                        {
                            Timber.e(it, "Fail to go through sign in process!")
                            view.finishSignIn(if (isAuth) usernameService.username else null)
                        }
                ))
    }

    /**
     * Fire-and-forget on the io scheduler with an empty completion callback. Nothing is shown to
     * the user either way.
     */
    private fun closeUser() {
        disposables.add(
                fbCopier.clearUserFlags()
                        .subscribeOn(Schedulers.io())
                        .subscribeCompletable {})
    }

}
