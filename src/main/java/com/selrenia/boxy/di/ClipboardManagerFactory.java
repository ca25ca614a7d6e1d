/*
 * Supplies a ClipboardManager by handing the Application from applicationProvider to
 * AppModule.provideClipboardManager; no result is stored, so every get() repeats both calls.
 */
package com.selrenia.boxy.di;

import android.app.Application;
import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClipboardManagerFactory implements Factory<ClipboardManager> {
    private final AppModule module;

    private final Provider<Application> applicationProvider;

    public ClipboardManagerFactory(AppModule module,
                                   Provider<Application> applicationProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null module or
        // provider surfaces later as a NullPointerException from get().
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public ClipboardManager get() {
        return provideClipboardManager();
    }

    public ClipboardManager provideClipboardManager() {
        // A null result from the module is rejected here with a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(
                module.provideClipboardManager(applicationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ClipboardManager> create(AppModule module,
                                             Provider<Application> applicationProvider) {
        return new ClipboardManagerFactory(module, applicationProvider);
    }
}
