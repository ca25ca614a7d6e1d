/*
 * Root Dagger graph for the app, built once in BoxApplication with the Application bound as an
 * instance. Its scope keeps AppModule's @ApplicationScope bindings alive as long as the component.
 * Besides injecting BoxApplication, it exposes repositories, preferences and the download and
 * fetch services as getters for code that reads them straight from the component.
 */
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

@ApplicationScope
@Component(modules = [(AppModule::class), NetworkModule::class])
interface AppComponent {
  fun inject(application: BoxApplication)

  val boxRepository: BoxRepository

  val linkRepository: LinkRepository

  val firebaseUserRepository: FirebaseUserRepository

  val preferenceStore: PreferenceStore

  val downloadService: DownloadService

  val fetchService: FetchService

  @Component.Builder interface Builder {
    /**
     * The Application passed here is what AppModule's providers receive as their Application
     * argument.
     */
    @BindsInstance fun setApplication(application: Application): AppComponent.Builder

    fun build(): AppComponent
  }
}
