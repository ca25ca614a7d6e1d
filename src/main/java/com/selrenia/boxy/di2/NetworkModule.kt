/*
 * Builds the HTTP stack as a chain. The app cache directory gives a File, the File gives a disk
 * Cache, and the Cache plus a logging interceptor give an OkHttpClient. That client backs a
 * Retrofit instance with RxJava2 call adapters and the preview converter. Because the provider is
 * unscoped, the base URL is read from ApiConfig.currentUrl each time Retrofit is built.
 */
package com.selrenia.boxy.di2

import android.content.Context
import com.selrenia.boxy.data.api.ApiConfig
import com.selrenia.boxy.data.api.PreviewConverter
import dagger.Module
import dagger.Provides
import timber.log.Timber
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

@Module
class NetworkModule {

    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder().baseUrl(ApiConfig.currentUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(PreviewConverter.factory)
                .client(okHttpClient)
                .build()
    }

    @Provides
    fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, cache: Cache): OkHttpClient {
        return OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .cache(cache)
                .build()
    }

    @Provides
    fun provideCache(cacheFile: File): Cache {
        // The limit is 10 * 1000 * 1000 = 10,000,000 bytes, slightly under 10 MiB (10,485,760).
        return Cache(cacheFile, 10 * 1000 * 1000L) //10mb
    }

    @Provides
    fun provideCacheDirectory(context: Context): File {
        return File(context.cacheDir, "okHttp_cache")
    }

    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // BASIC logs only the request and response lines, not headers or bodies.
        return HttpLoggingInterceptor(HttpLogger).setLevel(HttpLoggingInterceptor.Level.BASIC)
    }

    // Forwards OkHttp log lines to the app's logger
    private object HttpLogger : HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            Timber.i(message)
        }
    }
}
