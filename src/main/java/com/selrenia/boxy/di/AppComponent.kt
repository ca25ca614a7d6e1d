package com.selrenia.boxy.di

import android.app.Application
import com.selrenia.boxy.BoxApplication
import com.selrenia.boxy.di2.NetworkModule
import com.selrenia.boxy.store.DownloadService
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import dagger.BindsInstance
import dagger.Component

// The Java component code names this interface AppComponent2; Kotlin callers use AppComponent.
typealias AppComponent = AppComponent2

/**
 * Scoped bindings exist once per component instance. BoxApplication keeps the single component.
 */
@ApplicationScope
@Component(modules = [(AppModule::class), NetworkModule::class])
interface AppComponent2 {
  fun inject(application: BoxApplication)

  val usernameRepository: BoxRepository

  val userRepository: LinkRepository

  val firebaseSource: FirebaseUserRepository

  val settingsRepository: PreferenceStore

  val pageDataSource: DownloadService

  val networkPageDataSource: FetchService

  @Component.Builder interface Builder {
    /**
     * BindsInstance places the Application in the graph, where provideContext and
     * provideClipboardManager consume it.
     */
    @BindsInstance fun setApplication(application: Application): AppComponent2.Builder

    fun build(): AppComponent
  }
}
