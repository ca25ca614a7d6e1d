/*
 * Binds BoxFragment as the BoxView and provides one shared stream of box item events per
 * ActivityScope component.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.features.BoxItemEvent
import com.selrenia.boxy.features.box.BoxFragment
import com.selrenia.boxy.features.box.BoxView
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject

@Module
class BoxModule {

    @Provides
    fun provideBoxView(fragment: BoxFragment): BoxView {
        return fragment
    }

    @Provides
    @ActivityScope
    fun provideBoxEvents(): PublishSubject<BoxItemEvent> {
        return PublishSubject.create()
    }
}
