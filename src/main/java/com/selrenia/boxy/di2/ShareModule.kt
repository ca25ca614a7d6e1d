/*
 * Binds ShareFragment as the ShareView and provides one stream of share contact item events per
 * ActivityScope component.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.features.ShareContactItemEvent
import com.selrenia.boxy.features.share.ShareFragment
import com.selrenia.boxy.features.share.ShareView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

@Module
class ShareModule {

    @Provides
    fun provideShareView(fragment: ShareFragment): ShareView {
        return fragment
    }

    @Provides
    @ActivityScope
    fun provideShareEvents(): PublishSubject<ShareContactItemEvent> {
        return PublishSubject.create()
    }
}
