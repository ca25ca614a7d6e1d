/*
 * Assembles a DataInitializer through SplashActivityModule from seven dependencies: the link and
 * box repositories, a SessionCleaner, a PreferenceStore, the bound Activity, a FetchService and a
 * FirebaseUserRepository. The constructor only stores providers; nothing is resolved until get(),
 * which calls provideDataInitializer. That method asks each provider once, in the module method's
 * parameter order, and passes the results to SplashActivityModule.provideDataInitializer. No
 * result is cached, so each get() builds the argument list and calls the module afresh.
 */
package com.selrenia.boxy.di2;

import android.app.Activity;

import com.selrenia.boxy.data.DataInitializer;
import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.SessionCleaner;
import com.selrenia.boxy.store.FetchService;

import dagger.internal.Factory;
import static dagger.internal.Preconditions.checkNotNull;
import javax.inject.Provider;

public final class DataInitializerFactory implements Factory<DataInitializer> {
    private final SplashActivityModule module;

    private final Provider<LinkRepository> linkRepositoryProvider;

    /**
     * Provider of the SessionCleaner, passed second to the module.
     */
    private final Provider<SessionCleaner> firebaseRepository;

    private final Provider<BoxRepository> boxRepositoryProvider;

    private final Provider<PreferenceStore> localRepository;

    private final Provider<Activity> activity;

    /**
     * Provider of the FetchService, passed sixth to the module.
     */
    private final Provider<FetchService> analytics;

    private final Provider<FirebaseUserRepository> firebaseUserRepositoryProvider;

    /**
     * Every provider has a distinct type, so passing two of them in swapped order fails to compile
     * rather than wiring the wrong dependency.
     */
    public DataInitializerFactory(
            SplashActivityModule module,
            Provider<LinkRepository> linkRepositoryProvider,
            Provider<SessionCleaner> firebaseRepository,
            Provider<BoxRepository> boxRepositoryProvider,
            Provider<PreferenceStore> localRepository,
            Provider<Activity> activity,
            Provider<FetchService> analytics,
            Provider<FirebaseUserRepository> firebaseUserRepositoryProvider) {
        assert module != null;
        this.module = module;
        assert linkRepositoryProvider != null;
        this.linkRepositoryProvider = linkRepositoryProvider;
        assert firebaseRepository != null;
        this.firebaseRepository = firebaseRepository;
        assert boxRepositoryProvider != null;
        this.boxRepositoryProvider = boxRepositoryProvider;
        assert localRepository != null;
        this.localRepository = localRepository;
        assert activity != null;
        this.activity = activity;
        assert analytics != null;
        this.analytics = analytics;
        assert firebaseUserRepositoryProvider != null;
        this.firebaseUserRepositoryProvider = firebaseUserRepositoryProvider;
    }

    @Override
    public DataInitializer get() {
        return provideDataInitializer();
    }

    public DataInitializer provideDataInitializer(){
        // Providers are resolved left to right: link repository, session cleaner, box repository,
        // preference store, activity, fetch service, user repository. An exception from one stops
        // the rest from being asked, and the module is then not called.
        return checkNotNull(module.provideDataInitializer(linkRepositoryProvider.get(), firebaseRepository.get(), boxRepositoryProvider.get(), localRepository.get(), activity.get(), analytics.get(), firebaseUserRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataInitializer> create(
            SplashActivityModule module,
            Provider<LinkRepository> linkRepositoryProvider,
            Provider<SessionCleaner> firebaseRepository,
            Provider<BoxRepository> boxRepositoryProvider,
            Provider<PreferenceStore> localRepository,
            Provider<Activity> activity,
            Provider<FetchService> analytics,
            Provider<FirebaseUserRepository> firebaseUserRepositoryProvider){
        return new DataInitializerFactory(module, linkRepositoryProvider, firebaseRepository, boxRepositoryProvider, localRepository, activity, analytics, firebaseUserRepositoryProvider);
    }
}
