/*
 * Supplies a plain Activity by passing the ShareActivity from shareActivityProvider to
 * ShareActivityModule.provideActivity, so code that needs only an Activity can receive it; each
 * get() repeats both calls.
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.features.share.ShareActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareActivityFactory implements Factory<Activity> {
    private final ShareActivityModule module;

    private final Provider<ShareActivity> shareActivityProvider;

    public ShareActivityFactory(ShareActivityModule module,
                                Provider<ShareActivity> shareActivityProvider) {
        // Checked only with assertions enabled.
        assert module != null;
        this.module = module;
        assert shareActivityProvider != null;
        this.shareActivityProvider = shareActivityProvider;
    }

    @Override
    public Activity get() {
        return provideActivity();
    }

    public Activity provideActivity() {
        // Whatever Activity the module returns for the ShareActivity is null-checked here; null
        // throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideActivity(shareActivityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds the factory without calling the provider or the module.
     */
    public static Factory<Activity> create(ShareActivityModule module,
                                     Provider<ShareActivity> shareActivityProvider) {
        return new ShareActivityFactory(module, shareActivityProvider);
    }
}
