/*
 * Supplies a Context by passing the Application from applicationProvider to
 * AppModule.provideContext, repeating both calls on every get() since nothing is kept.
 */
package com.selrenia.boxy.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ContextFactory(AppModule module,
                          Provider<Application> applicationProvider) {
        // Active only with assertions enabled, so in a normal run a null argument is not stopped
        // here.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        // Fails fast with a NullPointerException if the module returns null, instead of letting a
        // null Context reach callers.
        return Preconditions.checkNotNull(
                module.provideContext(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module,
                                    Provider<Application> applicationProvider) {
        return new ContextFactory(module, applicationProvider);
    }
}
