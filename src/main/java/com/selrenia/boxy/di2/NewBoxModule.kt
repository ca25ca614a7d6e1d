/*
 * Exposes NewBoxFragment as the NewBoxView, so the new-box screen's collaborators receive the
 * fragment itself.
 */
package com.selrenia.boxy.di2

import com.selrenia.boxy.features.add.box.NewBoxFragment
import com.selrenia.boxy.features.add.box.NewBoxView
import dagger.Module
import dagger.Provides

@Module
class NewBoxModule {

    @Provides
    fun provideNewBoxView(fragment: NewBoxFragment): NewBoxView = fragment

}
