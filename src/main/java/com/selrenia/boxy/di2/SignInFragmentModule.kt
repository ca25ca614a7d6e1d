/*
 * Binds SignInFragment as the SignInView and builds a UsernameManager from it plus the Firebase
 * user repository and the user repository use case.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.features.signin.SignInView
import com.selrenia.boxy.features.signin.SignInFragment
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository
import com.selrenia.boxy.repository.firebase.UsernameManager
import com.selrenia.boxy.usecase.UserRepository
import dagger.Module
import dagger.Provides

@Module
class SignInFragmentModule {

    @Provides
    fun provideSignInView(fragment: SignInFragment): SignInView = fragment

    /**
     * The same SignInFragment serves as the SignInView binding and as the first
     * UsernameManager argument.
     */
    @Provides
    fun provideUsernameManager(contactManager: FirebaseUserRepository,
                                  usernameService: UserRepository,
                                  fragment: SignInFragment): UsernameManager {
        // Dagger matches parameters by type, so the constructor order here (fragment, contact
        // manager, username service) can differ freely from the parameter list.
        return UsernameManager(fragment, contactManager, usernameService)
    }

}
