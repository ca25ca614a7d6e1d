/*
 * Wires a Context, a PageService and a Glide RequestManager into AppModule.provideDownloadService,
 * keeping the three providers and the module as its only state. The providers are asked in the
 * order context, page service, request manager, each once per get(), and the module's result is
 * checked for null before it is returned. create() is the static way to build the factory from the
 * same four inputs.
 */
package com.selrenia.boxy.di;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.selrenia.boxy.data.api.PageService;
import com.selrenia.boxy.store.DownloadService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a DownloadService through AppModule.provideDownloadService. Nothing is cached, so each
 * get() asks the context, page service and request manager providers again.
 */
public final class DownloadServiceFactory implements Factory<DownloadService> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<PageService> pageServiceProvider;

    private final Provider<RequestManager> requestManagerProvider;

    public DownloadServiceFactory(AppModule module,
                             Provider<Context> contextProvider,
                             Provider<PageService> pageServiceProvider,
                             Provider<RequestManager> requestManagerProvider) {
        // Assertions run only when enabled, so in a normal run a null here goes unnoticed until
        // provideDownloadService dereferences it.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert pageServiceProvider != null;
        this.pageServiceProvider = pageServiceProvider;
        assert requestManagerProvider != null;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public DownloadService get() {
        return provideDownloadService();
    }

    public DownloadService provideDownloadService() {
        // Argument order must match the module's parameters: context, page service, then request
        // manager; a null result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideDownloadService(
                        contextProvider.get(),
                        pageServiceProvider.get(),
                        requestManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DownloadService> create(AppModule module,
                                         Provider<Context> contextProvider,
                                         Provider<PageService> pageServiceProvider,
                                         Provider<RequestManager> requestManagerProvider) {
        return new DownloadServiceFactory(module, contextProvider, pageServiceProvider, requestManagerProvider);
    }
}
