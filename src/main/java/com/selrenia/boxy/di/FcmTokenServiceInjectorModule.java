/*
 * Declares how FCMTokenService is injected: through an AndroidInjector whose builder, FactoryImpl,
 * takes the service via seedInstance and then builds.
 */
package com.selrenia.boxy.di;

import com.selrenia.boxy.repository.firebase.FCMTokenService;

import dagger.android.AndroidInjector;

public abstract class FcmTokenServiceInjectorModule {

    /** Subcomponent that injects {@link FCMTokenService}. */
    public interface Factory extends AndroidInjector<FCMTokenService> {

        abstract class FactoryImpl extends AndroidInjector.Builder<FCMTokenService> {

        }
    }
}
