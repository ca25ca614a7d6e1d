/*
 * Tells Dagger how to build the app's shared services, each scoped so it is made once per
 * component and reused. The bound Application becomes the Context that feeds the system services,
 * Glide, preferences and the fetch chain. The UserRepository feeds each Firebase data repository.
 * A Retrofit instance yields PageService, which DownloadService needs, and DownloadService
 * together with LinkRepository feeds FetchService.
 */
package com.selrenia.boxy.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.selrenia.boxy.store.DownloadService
import com.selrenia.boxy.store.FetchService
import com.selrenia.boxy.data.api.PageService
import com.selrenia.boxy.data.fetch.DownloadServiceImpl
import com.selrenia.boxy.data.fetch.LinkFetcher
import com.selrenia.boxy.data.prefs.SharedPreferencesStore
import com.selrenia.boxy.di2.NetworkModule as ApiModule
import com.selrenia.boxy.repository.LinkRepository
import com.selrenia.boxy.repository.BoxRepository
import com.selrenia.boxy.repository.ContactRepository
import com.selrenia.boxy.repository.PreferenceStore
import com.selrenia.boxy.repository.Syncable
import com.selrenia.boxy.repository.firebase.FirebaseBoxRepository
import com.selrenia.boxy.repository.firebase.FirebaseContactRepository
import com.selrenia.boxy.repository.firebase.FirebaseLinkRepository
import com.selrenia.boxy.repository.firebase.FirebaseSyncRepository
import com.selrenia.boxy.usecase.UserRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module(includes = [ApiModule::class])
class AppModule {
  /**
   * Exposes the Application as a plain Context, so providers below can ask for a Context without
   * depending on Application.
   */
  @Provides @ApplicationScope fun provideContext(application: Application): Context = application

  /**
   * The bound type, ClipboardManager, is inferred from the cast.
   */
  @Provides @ApplicationScope fun provideClipboardManager(application: Application) = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

  /**
   * Glide.with on an application Context gives a RequestManager tied to the application lifecycle
   * rather than to any one screen.
   */
  @Provides @ApplicationScope fun provideGlideManager(context: Context): RequestManager = Glide.with(context)

  @Provides @ApplicationScope fun provideRequestManager(context: Context): RequestManager = Glide.with(context)

  @Provides @ApplicationScope fun provideConnectivityManager(context: Context) = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

  @Provides @ApplicationScope fun providePreferenceStore(context: Context): PreferenceStore {
    // Backed by the private preferences file named "base", which every PreferenceStore user
    // shares.
    val sharedPreferences = context.getSharedPreferences("base", Context.MODE_PRIVATE)
    return SharedPreferencesStore(sharedPreferences)
  }

  /**
   * Each Firebase repository below is built from the UserRepository the graph supplies.
   */
  @Provides @ApplicationScope fun provideBoxRepository(usernameService: UserRepository): BoxRepository {
    return FirebaseBoxRepository(usernameService)
  }

  @Provides @ApplicationScope fun provideContactRepository(usernameService: UserRepository): ContactRepository =
      FirebaseContactRepository(usernameService)

  @Provides @ApplicationScope fun provideLinkRepository(usernameService: UserRepository): LinkRepository {
    return FirebaseLinkRepository(usernameService)
  }

  @Provides @ApplicationScope fun provideSyncable(): Syncable {
    return FirebaseSyncRepository()
  }

  /**
   * This DownloadService and the LinkRepository are dependencies of FetchService below, so Dagger
   * builds them first.
   */
  @Provides @ApplicationScope fun provideDownloadService(context: Context,
      pageService: PageService,
      glideManager: RequestManager): DownloadService {
    return DownloadServiceImpl(pageService, glideManager, context)
  }

  /**
   * Combines the connectivity manager, the download service and the link repository into a
   * LinkFetcher. All three are scoped, so this FetchService shares them with every other injection
   * site.
   */
  @Provides @ApplicationScope fun provideFetchService(context: Context,
      manager: ConnectivityManager,
      service: DownloadService,
      repo: LinkRepository): FetchService {
    return LinkFetcher(context, manager, service, repo)
  }

  @Provides @ApplicationScope fun providePageService(retrofit: Retrofit): PageService {
    // Retrofit generates the PageService implementation at runtime from the interface's
    // annotations.
    return retrofit.create(PageService::class.java)
  }
}
