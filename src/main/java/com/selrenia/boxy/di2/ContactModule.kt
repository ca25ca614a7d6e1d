/*
 * Wires the contact screen: ContactFragment serves as the ContactView, contact item events flow
 * through one ActivityScope subject, and the navigator and invite launcher are built from whatever
 * Activity binding the component holds.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.features.ContactItemEvent
import com.selrenia.boxy.features.contact.ContactFragment
import com.selrenia.boxy.features.contact.ContactView
import com.selrenia.boxy.navigation.AddContactNavigator
import com.selrenia.boxy.repository.firebase.AppInviteLauncher
import com.selrenia.boxy.usecase.UserRepository
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

@Module
class ContactModule {

    @Provides
    fun provideContactView(fragment: ContactFragment): ContactView {
        return fragment
    }

    @Provides
    @ActivityScope
    fun provideContactEvents(): PublishSubject<ContactItemEvent> {
        return PublishSubject.create()
    }

    @Provides
    fun provideAddContactNavigator(activity: Activity): AddContactNavigator {
        return AddContactNavigator(activity)
    }

    @Provides
    fun provideAppInviteLauncher(us: UserRepository, activity: Activity): AppInviteLauncher {
        return AppInviteLauncher(activity, us)
    }
}
