/*
 * Exposes ContactListActivity under the plain Activity type, so providers asking for an Activity
 * receive this screen.
 */
package com.selrenia.boxy.di2

import android.app.Activity
import com.selrenia.boxy.features.contact.ContactListActivity
import dagger.Module
import dagger.Provides

@Module
class ContactListActivityModule {

    @Provides
    fun provideActivity(activity: ContactListActivity) : Activity {
        return activity
    }
}
