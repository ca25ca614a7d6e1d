/*
 * Sets up process-wide services when the app starts and is the source of Dagger's activity and
 * service injectors. onCreate runs in a fixed order: the job manager and its reminder creator,
 * crash reporting, the Timber tree, Firebase, ThreeTen time zones, and then the Dagger graph. The
 * graph is stored in the companion and then used to inject this object's own injector fields.
 */
package com.selrenia.boxy

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.os.Build
import android.support.multidex.MultiDex
import com.crashlytics.android.Crashlytics
import com.crashlytics.android.core.CrashlyticsCore
import com.selrenia.boxy.common.logging.CrashlyticsTree
import com.selrenia.boxy.di.AppComponent
import com.selrenia.boxy.di.app.DaggerAppComponent
import com.selrenia.boxy.features.reminder.ReminderJobCreator
import com.evernote.android.job.JobManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.database.FirebaseDatabase
import com.jakewharton.threetenabp.AndroidThreeTen
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import dagger.android.HasServiceInjector
import io.fabric.sdk.android.Fabric
import javax.inject.Inject
import timber.log.Timber

class BoxApplication : Application(), HasActivityInjector, HasServiceInjector {
  companion object {
    /**
     * Set once in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent
  }

  /**
   * Filled only by component.inject(this), so activityInjector and serviceInjector must not be
   * called before onCreate finishes.
   */
  @Inject lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>
  @Inject lateinit var dispatchingServiceInjector: DispatchingAndroidInjector<Service>

  override fun attachBaseContext(base: Context) {
    super.attachBaseContext(base)
    // KITKAT_WATCH is API 20, so MultiDex is installed only on API 20 and below.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT_WATCH) {
      MultiDex.install(this)
    }
  }

  override fun onCreate() {
    super.onCreate()
    JobManager.create(this).addJobCreator(ReminderJobCreator())
    initCrashlytics()
    plantTimber()
    initFirebase(this)
    AndroidThreeTen.init(this)
    component = DaggerAppComponent.builder()
        .setApplication(this)
        .build()
    component.inject(this)
  }

  override fun activityInjector(): AndroidInjector<Activity> {
    return dispatchingActivityInjector
  }

  override fun serviceInjector(): AndroidInjector<Service> {
    return dispatchingServiceInjector
  }

  private fun initCrashlytics() {
    val core = CrashlyticsCore.Builder()
        .disabled(false)
        .build()
    Fabric.with(this, Crashlytics.Builder().core(core).build())
  }

  private fun plantTimber() {
    Timber.plant(CrashlyticsTree(this))
  }

  fun initFirebase(context: Context) {
    FirebaseAnalytics.getInstance(context).apply {
      // Both values are in milliseconds: a 5000 ms (5 s) minimum session and a 200000 ms (200 s)
      // timeout.
      setMinimumSessionDuration(5 * 1000)
      setSessionTimeoutDuration(200 * 1000)
    }
    // Firebase accepts this setting only before the database instance is first used, which is why
    // it runs before the component is built.
    FirebaseDatabase.getInstance().setPersistenceEnabled(true)
  }
}
