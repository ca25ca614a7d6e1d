/*
 * Loads a box for the splash screen and hands it to the navigator, never sooner than 700 ms and
 * within a timeout that grows with each retry. loadBox starts the first load and subscribes to the
 * view's retry clicks; each click increments retryCount and reloads without an id. On success,
 * remote config sync, reminder cancellation, ad setup and the open counter run before the box is
 * delivered on the main thread. Any error, including a timeout, makes the view show its retry
 * controls.
 */
package com.selrenia.boxy.features.splashscreen.box

import android.content.Context
import com.selrenia.boxy.common.analytics.AnalyticsEvents.logOpenCounter
import com.selrenia.boxy.common.presenter.BasePresenter
import com.selrenia.boxy.common.rx.subscribeObservable
import com.selrenia.boxy.features.reminder.WeeklyReminderJob
import com.selrenia.boxy.model.Box
import com.selrenia.boxy.navigation.SplashScreenNavigator
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.Syncable
import com.google.android.gms.ads.MobileAds
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

class SplashPresenter @Inject constructor(

    private val context: Context,
    private val view: SplashView,
    private val prefs: PreferenceStore,
    private val navigator: SplashScreenNavigator

) : BasePresenter() {

  @Inject lateinit var remoteConfig: Syncable
  @Inject lateinit var firebaseBoxDb: BoxRepository

  private val timeoutInSeconds = 20L
  private val timeoutLinearFactorInSeconds = 8L
  /**
   * Feeds the timeout: after two retries the limit is 20 + 8 × 2 = 36 seconds.
   */
  private var retryCount = 0L

  fun loadBox(boxToLoadId: String?) {
    loadBoxWithDelay(boxToLoadId)
    disposables.addAll(
        view.observeRetryClicks().subscribeObservable {
          // Retries pass null, so they load the first box of page 1 rather than the id first
          // requested.
          retryCount++
          loadBoxWithDelay(null)
        }
    )
  }

  private fun loadBoxWithDelay(boxToLoadId: String?) {
    // An exception thrown in any doOnSuccess step also reaches the error handler, so the box is
    // shown only when all four steps finish.
    disposables.add(
        // The timer keeps the result from arriving earlier than 700 ms
        Single.zip(
            fetchBox(boxToLoadId),
            Single.timer(700, TimeUnit.MILLISECONDS),
            BiFunction<BoxWrapper, Long, BoxWrapper> { box, _ -> box })
            .subscribeOn(Schedulers.io())
            .timeout(timeoutInSeconds + (timeoutLinearFactorInSeconds * retryCount), TimeUnit.SECONDS)
            .doOnSuccess { fetchRemoteConfig() }
            .doOnSuccess { stopBackgroundWork() }
            .doOnSuccess { initAds() }
            .doOnSuccess { incrementOpenCounter() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
              navigator.showBox(it.box)
            }, {
              Timber.e(it, "Cannot start Home Activity")
              view.showRetry()
            }))
  }

  private fun fetchBox(boxToLoadId: String?): Single<BoxWrapper> {

    // An empty id is treated like a missing one; if page 1 has no boxes the wrapper holds null,
    // which is still passed to navigator.showBox.
    return if (boxToLoadId != null && boxToLoadId.isNotEmpty()) {
      firebaseBoxDb.getById(boxToLoadId)
          .subscribeOn(Schedulers.io())
          .map { BoxWrapper(it) }

    } else {
      firebaseBoxDb.getPage(1)
          .subscribeOn(Schedulers.io())
          .map { if (it.isEmpty()) BoxWrapper() else BoxWrapper(it[0]) }
    }
  }

  private fun stopBackgroundWork() {
    WeeklyReminderJob.cancel()
  }

  private fun initAds() {
    MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000")
  }

  private fun fetchRemoteConfig() {
    remoteConfig.sync()
  }

  private fun incrementOpenCounter() {
    // Reads the stored count with 0 as the default, so the first open stores and logs 1.
    val openCounter = prefs.get("open_counter", 0) + 1
    prefs.put("open_counter", openCounter)
    logOpenCounter(openCounter)
  }

  class BoxWrapper(val box: Box? = null)
}
