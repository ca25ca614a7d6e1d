/*
 * Supplies the AndroidInjector contract for FCMReceiveService; FactoryImpl, an
 * AndroidInjector.Builder, is handed the service instance before it builds the injector.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.firebase.FCMReceiveService;

import dagger.android.AndroidInjector;

public abstract class FcmReceiveServiceInjectorModule {

    /** Subcomponent that injects {@link FCMReceiveService}. */
    public interface Factory extends AndroidInjector<FCMReceiveService> {

        abstract class FactoryImpl extends AndroidInjector.Builder<FCMReceiveService> {

        }
    }
}
