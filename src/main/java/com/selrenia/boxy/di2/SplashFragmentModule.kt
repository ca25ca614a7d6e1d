/*
 * Binds each splash fragment to the view contract it implements: the username fragment, the
 * factory splash fragment, the box splash fragment and the username splash fragment.
 * UsernameFragment is also exposed as the plain support Fragment type.
 */
package com.selrenia.boxy.di2

import android.support.v4.app.Fragment
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashView
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragment
import com.selrenia.boxy.features.splashscreen.factory.SplashFragment
import com.selrenia.boxy.features.splashscreen.factory.SplashView
import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment
import com.selrenia.boxy.features.splashscreen.routing.UsernameView
import dagger.Module
import dagger.Provides

@Module
class SplashFragmentModule {

    @Provides
    fun provideUsernameView(fragment: UsernameFragment): UsernameView {
        return fragment
    }

    /**
     * Any injection of a plain Fragment in this component receives the UsernameFragment.
     */
    @Provides
    fun provideSplashFragment(fragment: UsernameFragment): Fragment {
        return fragment
    }

    @Provides
    fun provideFactorySplashView(fragment: SplashFragment): SplashView {
        return fragment
    }

    @Provides
    fun provideBoxSplashView(fragment: com.selrenia.boxy.features.splashscreen.box.SplashFragment): com.selrenia.boxy.features.splashscreen.box.SplashView {
        return fragment
    }

    @Provides
    fun provideUsernameSplashView(fragment: UsernameSplashFragment): UsernameSplashView {
        return fragment
    }
}
