/*
 * Collects a Context, a ConnectivityManager, a DownloadService and a LinkRepository from its
 * providers and passes them to AppModule.provideFetchService. Whatever storeProvider returns is
 * the DownloadService handed to the module. The module's result is checked for null before get()
 * returns it, and create() builds the factory from the same five inputs.
 */
package com.selrenia.boxy.di;

import android.content.Context;
import android.net.ConnectivityManager;

import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.store.DownloadService;
import com.selrenia.boxy.store.FetchService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a FetchService by passing four dependencies to AppModule.provideFetchService. No
 * instance is kept here, so every get() builds a new one.
 */
public final class FetchServiceFactory implements Factory<FetchService> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<DownloadService> storeProvider;

    private final Provider<LinkRepository> repositoryProvider;

    public FetchServiceFactory(AppModule module,
                               Provider<Context> contextProvider,
                               Provider<ConnectivityManager> connectivityManagerProvider,
                               Provider<DownloadService> storeProvider,
                               Provider<LinkRepository> repositoryProvider) {
        // Each assert guards one argument but runs only with assertions enabled; without them a
        // null provider fails first inside provideFetchService.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert storeProvider != null;
        this.storeProvider = storeProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FetchService get() {
        return provideFetchService();
    }

    public FetchService provideFetchService() {
        // Providers are read in parameter order (context, connectivity manager, store,
        // repository), each once per call; a null from the module throws a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(
                module.provideFetchService(
                        contextProvider.get(),
                        connectivityManagerProvider.get(),
                        storeProvider.get(),
                        repositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds the factory from the module and the four providers without
     * calling any of them.
     */
    public static Factory<FetchService> create(AppModule module,
                                          Provider<Context> contextProvider,
                                          Provider<ConnectivityManager> connectivityManagerProvider,
                                          Provider<DownloadService> storeProvider,
                                          Provider<LinkRepository> repositoryProvider) {
        return new FetchServiceFactory(module, contextProvider, connectivityManagerProvider, storeProvider, repositoryProvider);
    }
}
