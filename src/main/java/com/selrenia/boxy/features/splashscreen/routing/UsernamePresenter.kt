/*
 * Drives the username step. It validates typed names and reserves one through an availability
 * check, or on skip generates random names until one is free, then hands the chosen name to the
 * navigator. start subscribes both view streams into the shared disposables, which the fragment
 * clears through dispose when its view goes. Availability checks run on the io scheduler, and
 * their results come back on the main thread before the view is touched.
 */
package com.selrenia.boxy.features.splashscreen.routing

import android.accounts.NetworkErrorException
import com.selrenia.boxy.common.InputValidator
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logSplashNext
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.navigation.SplashScreenNavigator
import com.selrenia.boxy.repository.firebase.UsernameManager
import com.selrenia.boxy.usecase.UserRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class UsernamePresenter @Inject constructor(
        val view: UsernameView,
        val navigator: SplashScreenNavigator,
        val fbLoginManager: UsernameManager,
        val usernameGenerator: UsernameGenerator,
        private val usernameService: UserRepository
) : BasePresenter() {

    /**
     * Lengthens each later availability timeout by four seconds per network failure: with none the
     * limit is 10 s, and after two it is 18 s.
     */
    private var networkErrorCount = 0L

    private val usernameValidator = InputValidator()

    private class AttemptsExhaustedException: RuntimeException()

    fun start() {
        disposables.addAll(observeNameSubmits(), observeSkipClicks())
    }

    /**
     * Each tap shows progress, then searches for a free random name off the main thread; the name
     * or error comes back on the main thread.
     */
    private fun observeSkipClicks(): Disposable = view.skipClicks().subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                view.showProgress()
            }
            .observeOn(Schedulers.io())
            .flatMapSingle { generateUniqueUsername() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                logSplashNext("random", it.length)
                navigator.showUserName(it)
            }, {
                // Six is the length of every generated name, so this matches what it.length logs
                // on success.
                logSplashNext("generic_error_random", 6)
                view.hideProgress()
                view.showGenericError()
                // The failed stream has ended, so later skip taps need a new one.
                disposables.add(observeSkipClicks())
            })

    private fun observeNameSubmits() = view.nextClicks().subscribeObservable {
        val username = view.getUserName()
        // The empty check runs before the validator, so blank input gets its own message and
        // analytics label.
        when {
            username.isEmpty() -> {
                logSplashNext("empty", 0)
                view.showEmptyNameError()
            }
            !usernameValidator.isNameValid(username) -> {
                logSplashNext("invalid", username.length)
                view.showInvalidNameError()
            }
            else -> reserveUsername(username)
        }
    }

    private fun reserveUsername(username: String) {
        view.showProgress()
        // The check must answer within the timeout; otherwise a TimeoutException reaches the error
        // branch and is treated as a network error.
        disposables.addAll(fbLoginManager.checkNameAvailable(username)
                .timeout( 10L + 4 * networkErrorCount, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( {
                    if (it)  {
                        logSplashNext("ok", username.length)
                        navigator.showUserName(username)
                    } else {
                        logSplashNext("taken", username.length)
                        view.hideProgress()
                        view.showNameTakenError()
                    }
                }, { error ->
                    view.hideProgress()
                    // Only network and timeout errors raise networkErrorCount; other errors leave
                    // the next timeout unchanged.
                    when(error) {
                        is NetworkErrorException, is TimeoutException -> {
                            logSplashNext("network_error", username.length)
                            view.showNetworkError()
                            networkErrorCount += 1
                        }
                        else -> {
                            logSplashNext("generic_error", username.length)
                            view.showGenericError()
                        }
                    }
                }))
    }

    /**
     * Runs on the io thread from the skip stream and blocks on each check. The counter is raised
     * after a name is generated and before it is checked, so at most 20 names are checked and the
     * 21st throws AttemptsExhaustedException. A failing check also fails the Single.
     */
    private fun generateUniqueUsername() = Single.fromCallable(Callable<String> {
        var counter = 0
        while (true) {
            val username = usernameGenerator.generateUsername()
            if (++counter > 20) {
                throw AttemptsExhaustedException()
            } else if (fbLoginManager.checkNameAvailable(username).blockingGet()) {
                return@Callable username
            }
        }
        // Never reached: the loop only ends by returning or throwing. It gives the lambda its
        // String type.
        @Suppress("UNREACHABLE_CODE")
        throw AttemptsExhaustedException()
    })

}
