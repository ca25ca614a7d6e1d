/*
 * Runs the splash startup chain. No username leads straight to navigation, no signed-in Firebase
 * user leads to anonymous sign-in, and an uninitialised database leads to initialisation; each
 * success path ends in showing the get-started buttons. Failures show the retry state, whose
 * clicks rerun the same check. setUsername is the entry point, setting the shared username before
 * the check and the click subscriptions.
 */
package com.selrenia.boxy.features.splashscreen.factory

import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.data.DataInitializer
import com.selrenia.boxy.navigation.SplashScreenNavigator
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.SessionCleaner
import com.selrenia.boxy.usecase.UserRepository
import com.google.firebase.auth.FirebaseAuth
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SplashPresenter(val view: SplashView,
                      val navigator: SplashScreenNavigator,
                      val fbInvalidator: SessionCleaner,
                      private val dbInitializer: DataInitializer,
                      var usernameService: UserRepository,
                      val prefs: PreferenceStore
                     ) : BasePresenter() {

    private lateinit var username: String
    private val auth: FirebaseAuth = FirebaseAuth.getInstance()

    fun setUsername(username: String) {
        // An empty argument falls back to the stored username; if that is also empty, checkSession
        // goes straight to navigator.proceed.
        this.username = if (username.isEmpty()) usernameService.getUsername() else username

        checkSession()
        subscribeToEvents()
    }

    private fun checkSession() {
        if (username.isEmpty()) {
            navigator.proceed()
        } else if (auth.currentUser == null) {
            signIn()
        } else if (prefs["db_inited", false].not()) {
            initDatabase()
        } else {
            finishSplash()
        }
    }

    private fun subscribeToEvents() {
        disposables.addAll(
            subscribeObservable(view.retryClicks()) {
                view.showLoading()
                checkSession()
            },
            subscribeObservable(view.goToTutorialClicks()) {
                // putIfAbsent keeps any existing value, so only a first visit records false.
                prefs.putIfAbsent("init_or_migrate_db", false)
                navigator.setTutorialPending(true)
            },
            subscribeObservable(view.skipTutorialClicks()) {
                prefs.putIfAbsent("init_or_migrate_db", false)
                navigator.setTutorialPending(false)
            }
        )
    }

    private fun signIn() {
        auth.signInAnonymously()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Stored session data is cleared and the new anonymous uid saved before the
                    // database is built for this user.
                    fbInvalidator.clearAll()
                    fbInvalidator.storeAnonymousUid()
                    initDatabase()
                } else {
                    Timber.w(task.exception, "signInAnonymously : failed")
                    view.showRetry()
                }
            }
    }

    private fun initDatabase() {
        // Initialisation runs on the io scheduler and the result comes back on the main thread,
        // where the view is updated.
        disposables.add(dbInitializer.initializeFor(username)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This flag makes the next checkSession skip straight to finishSplash.
                prefs.putIfAbsent("db_inited", true)
                usernameService.setUsername(username)
                finishSplash()
            }, {
                Timber.e(it, "Unable to init DB")
                view.showRetry()
            }))
    }

    private fun finishSplash() {
        prefs.put("last_update", 27)
        view.showGetStartedButtons()
    }
}
