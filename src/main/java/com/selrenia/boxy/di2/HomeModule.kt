/*
 * Binds HomeActivity both as the generic Activity and as the HomeView, and supplies the current
 * box manager for the home screen.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.features.home.CurrentBoxManager
import com.selrenia.boxy.features.home.CurrentBoxManagerImpl
import com.selrenia.boxy.features.home.HomeActivity
import com.selrenia.boxy.features.home.HomeView
import dagger.Module
import dagger.Provides

@Module
class HomeModule {

    @Provides
    @ActivityScope
    fun provideActivity(activity: HomeActivity) : Activity {
        return activity
    }

    @Provides
    fun provideHomeView(activity: HomeActivity): HomeView {
        return activity
    }

    /**
     * The provider is unscoped, so every injection creates a new CurrentBoxManagerImpl and no
     * state is shared between them.
     */
    @Provides
    fun provideCurrentBoxManager(): CurrentBoxManager {
        return CurrentBoxManagerImpl()
    }
}
