/*
 * Takes a username through a chain of one-time setup steps before leaving the splash screen, with
 * preference flags recording which steps are done. routeNextStep picks the first unfinished step.
 * Each step sets its flag on success and calls routeNextStep again, so the steps chain until
 * finishSplash runs. A failure logs the error and shows retry, and a retry click reruns
 * routeNextStep, resuming at the step that failed.
 */
package com.selrenia.boxy.features.splashscreen.contract

import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.common.rx.transform.ioMainSingle
import com.selrenia.boxy.data.DataInitializer
import com.selrenia.boxy.navigation.SplashScreenNavigator
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.selrenia.boxy.repository.firebase.SessionCleaner
import com.selrenia.boxy.usecase.UserRepository
import com.selrenia.boxy.usecase.timestampOf
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class UsernameSplashPresenter @Inject constructor(

  private val view: UsernameSplashView,
  private val navigator: SplashScreenNavigator,
  private val boxRepo: BoxRepository,
  private val fbInvalidator: SessionCleaner,
  private val fbContactManager: FirebaseUserRepository,
  private val dbInitializer: DataInitializer,
  private var usernameService: UserRepository,
  private val prefs: PreferenceStore

) : BasePresenter() {

  /**
   * Set by applyUsername and replaced after a server fetch; applyUsername must run before
   * routeNextStep reads it.
   */
  private lateinit var username: String

  fun applyUsername(username: String) {

    // The qualified name is needed because the parameter shadows the property; an empty argument
    // falls back to the stored username.
    this@UsernameSplashPresenter.username = if (username.isEmpty()) {
      usernameService.username

    } else {
      username
    }

    routeNextStep()
    subscribeToRetryClicks()
  }

  private fun routeNextStep() {
    // Order matters: the migration flag is checked only once a username exists, then the token
    // flag, then the box priority flag.
    if (username.isEmpty()) {
      fetchUsernameFromServer()
    } else if (prefs.get("migrate_unlogged", false)) {
      migrateUnloggedUser()
    } else if (!prefs.get("fcm_token", false)) {
      fetchFcmToken()
    } else if (!prefs.get("box_prio", false)) {
      assignBoxPriority()
    } else {
      finishSplash()
    }
  }

  private fun assignBoxPriority() {
    // Incremented for each box before that box's update, so three boxes get priorities 1, 2 and 3,
    // passed to timestampOf with their added times.
    var priority = 0L
    disposables.add(boxRepo.getAll()
      .subscribeOn(Schedulers.io())
      .toObservable()
      .flatMapIterable { it }
      .doOnNext { priority += 1L }
      .flatMapCompletable { boxRepo.updatePriority(it, timestampOf(it.addedTime, priority)) }
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        // Set only after every box update completes; one failed update leaves the flag unset, so
        // the whole pass reruns on retry.
        prefs.put("box_prio", true)
        routeNextStep()
      }, {
        Timber.e(it, "Unable to set priority to boxes")
        view.showRetry()
      }))
  }

  private fun fetchFcmToken() {
    disposables.add(fbContactManager.saveFirebaseInstanceToken()
      .subscribe({
        prefs.put("fcm_token", true)
        routeNextStep()
      }, {
        Timber.e(it, "Unable to get name from server")
        view.showRetry()
      }))
  }

  private fun fetchUsernameFromServer() {
    disposables.add(
      usernameService.fetchRemoteUsername().ioMainSingle().subscribe(
        {
          if (it.isNotEmpty()) {
            usernameService.username = it
            username = it
            fbInvalidator.clearAll()
            routeNextStep()
          } else {
            // With no name on the server, the user is marked for migration and the navigator takes
            // over instead of the chain continuing.
            prefs.put("migrate_unlogged", true)
            navigator.proceed()
          }
        }, {
        Timber.e(it, "Unable to get name from server")
        view.showRetry()
      }))
  }

  private fun migrateUnloggedUser() {
    disposables.add(
      fbContactManager.setDisplayName(username)
        .subscribeOn(Schedulers.io())
        .doOnComplete { fbInvalidator.clearAll() }
        .andThen(dbInitializer.initializeFor(username).subscribeOn(Schedulers.io()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({
          // Cleared only after the display name is set, the cleaner has run and the data
          // initializer completes.
          prefs.put("migrate_unlogged", false)
          routeNextStep()
        }, {
          Timber.e(it, "Unable to get name from server")
          view.showRetry()
        }))
  }

  private fun subscribeToRetryClicks() {
    disposables.addAll(view.observeRetryClicks().subscribeObservable {
      view.observeRetryClicks()
      routeNextStep()
    })
  }

  /**
   * Ends the chain, since no further routeNextStep call follows.
   */
  private fun finishSplash() {
    prefs.put("last_update", 27)
    navigator.setTutorialPending()
  }
}
