/*
 * Wires the app's object graph for Dagger's Android injection. Builder collects the Application
 * and two modules, and the private constructor runs initialize, which assigns every app-level
 * provider in dependency order; most are wrapped in DoubleCheck so each yields one cached
 * instance. The same method registers one builder provider per activity and per service in
 * class-keyed maps, turns each map into a DispatchingAndroidInjector and hands both to the
 * BoxApplication members injector. A built activity component repeats the pattern one level down:
 * it seeds its activity, caches its own providers and registers fragment builders whose components
 * read the activity's and the app's fields. The public getters expose the cached app-level
 * singletons to code outside injection.
 */
package com.selrenia.boxy.di.app;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;

import com.selrenia.boxy.BoxApplication;
import com.selrenia.boxy.di.*;
import com.selrenia.boxy.BoxApplicationMembersInjector;
import com.selrenia.boxy.common.ui.VisibilityNotifierFactory;
import com.selrenia.boxy.common.ui.VisibilityNotifier;
import com.selrenia.boxy.data.DataInitializer;
import com.selrenia.boxy.data.api.PageService;
import com.selrenia.boxy.di2.AddContactNavigatorFactory;
import com.selrenia.boxy.di2.BoxEventsFactory;
import com.selrenia.boxy.di2.BoxModule;
import com.selrenia.boxy.di2.BoxViewFactory;
import com.selrenia.boxy.di2.CacheDirFactory;
import com.selrenia.boxy.di2.ContactEventsFactory;
import com.selrenia.boxy.di2.ContactListActivityFactory;
import com.selrenia.boxy.di2.ContactListActivityModule;
import com.selrenia.boxy.di2.ContactModule;
import com.selrenia.boxy.di2.ContactViewFactory;
import com.selrenia.boxy.di2.CurrentBoxManagerFactory;
import com.selrenia.boxy.di2.DataInitializerFactory;
import com.selrenia.boxy.di2.ExploreActivityFactory;
import com.selrenia.boxy.di2.ExploreActivityModule;
import com.selrenia.boxy.di2.ExploreEventsFactory;
import com.selrenia.boxy.di2.ExploreModule;
import com.selrenia.boxy.di2.ExploreNavigatorFactory;
import com.selrenia.boxy.di2.ExploreViewFactory;
import com.selrenia.boxy.di2.AppInviteLauncherFactory;
import com.selrenia.boxy.di2.HomeActivityFactory;
import com.selrenia.boxy.di2.HomeModule;
import com.selrenia.boxy.di2.HomeViewFactory;
import com.selrenia.boxy.di2.HttpCacheFactory;
import com.selrenia.boxy.di2.LinkEventsFactory;
import com.selrenia.boxy.di2.LinkModule;
import com.selrenia.boxy.di2.LinkViewFactory;
import com.selrenia.boxy.di2.NewLinkBoxSelectPresenterFactory;
import com.selrenia.boxy.di2.UsernameSplashViewFactory;
import com.selrenia.boxy.di2.LoggingInterceptorFactory;
import com.selrenia.boxy.di2.NetworkModule;
import com.selrenia.boxy.di2.NewBoxModule;
import com.selrenia.boxy.di2.NewBoxViewFactory;
import com.selrenia.boxy.di2.NewLinkModule;
import com.selrenia.boxy.di2.NewLinkViewFactory;
import com.selrenia.boxy.di2.OkHttpClientFactory;
import com.selrenia.boxy.di2.HomeLinkActionsFactory;
import com.selrenia.boxy.di2.RetrofitFactory;
import com.selrenia.boxy.di2.ShareActivityFactory;
import com.selrenia.boxy.di2.ShareActivityModule;
import com.selrenia.boxy.di2.ActivityLinkActionsFactory;
import com.selrenia.boxy.di2.ShareModule;
import com.selrenia.boxy.di2.ShareSubjectFactory;
import com.selrenia.boxy.di2.ShareViewFactory;
import com.selrenia.boxy.di2.SignInUsernameManagerFactory;
import com.selrenia.boxy.di2.SignInFragmentModule;
import com.selrenia.boxy.di2.SignInViewFactory;
import com.selrenia.boxy.di2.SplashActivityFactory;
import com.selrenia.boxy.di2.SplashActivityModule;
import com.selrenia.boxy.di2.SplashFragmentFactory;
import com.selrenia.boxy.di2.SplashFragmentModule;
import com.selrenia.boxy.di2.BoxSplashViewFactory;
import com.selrenia.boxy.di2.UsernameViewFactory;
import com.selrenia.boxy.di2.FactorySplashViewFactory;
import com.selrenia.boxy.features.BoxItemEvent;
import com.selrenia.boxy.features.ContactItemEvent;
import com.selrenia.boxy.features.NewsEvent;
import com.selrenia.boxy.features.LinkItemEvent;
import com.selrenia.boxy.features.ShareContactItemEvent;
import com.selrenia.boxy.features.box.BoxFragment;
import com.selrenia.boxy.features.box.BoxFragmentMembersInjector;
import com.selrenia.boxy.features.box.HomeBoxMenu;
import com.selrenia.boxy.features.box.HomeBoxMenuFactory;
import com.selrenia.boxy.features.box.ShareNavigator;
import com.selrenia.boxy.features.box.BoxPresenter;
import com.selrenia.boxy.features.box.BoxPresenterFactory;
import com.selrenia.boxy.features.box.BoxView;
import com.selrenia.boxy.features.box.factory.BoxAdapter;
import com.selrenia.boxy.features.box.factory.BoxAdapterFactory;
import com.selrenia.boxy.features.box.factory.BoxItemClickManager;
import com.selrenia.boxy.features.contact.ContactFragment;
import com.selrenia.boxy.features.contact.ContactFragmentMembersInjector;
import com.selrenia.boxy.features.contact.ContactListActivity;
import com.selrenia.boxy.features.contact.ContactListActivity_MembersInjector;
import com.selrenia.boxy.features.contact.ContactListPresenter;
import com.selrenia.boxy.features.contact.ContactListPresenterFactory;
import com.selrenia.boxy.features.contact.ContactView;
import com.selrenia.boxy.features.contact.adapter.ContactAdapter;
import com.selrenia.boxy.features.contact.adapter.ContactAdapterFactory;
import com.selrenia.boxy.features.contact.adapter.ContactClickHook;
import com.selrenia.boxy.features.contact.adapter.ContactClickHookFactory;
import com.selrenia.boxy.features.add.box.NewBoxFragment;
import com.selrenia.boxy.features.add.box.NewBoxFragmentMembersInjector;
import com.selrenia.boxy.features.add.box.NewBoxPresenter;
import com.selrenia.boxy.features.add.box.NewBoxPresenterFactory;
import com.selrenia.boxy.features.add.box.NewBoxView;
import com.selrenia.boxy.features.add.link.NewLinkFragment;
import com.selrenia.boxy.features.add.link.NewLinkFragmentMembersInjector;
import com.selrenia.boxy.features.add.link.NewLinkPresenter;
import com.selrenia.boxy.features.add.link.NewLinkPresenterFactory;
import com.selrenia.boxy.features.dialogs.BoxEditDialog;
import com.selrenia.boxy.features.dialogs.BoxEditDialogMembersInjector;
import com.selrenia.boxy.features.dialogs.LinkEditDialog;
import com.selrenia.boxy.features.dialogs.LinkEditDialogMembersInjector;
import com.selrenia.boxy.features.explore.ExploreViewModelFactory;
import com.selrenia.boxy.features.explore.ExploreActivity;
import com.selrenia.boxy.features.explore.ExploreActivityMembersInjector;
import com.selrenia.boxy.features.explore.ExploreFragment;
import com.selrenia.boxy.features.explore.ExploreFragmentMembersInjector;
import com.selrenia.boxy.features.explore.CategoryRepository;
import com.selrenia.boxy.features.explore.CategoryRepositoryFactory;
import com.selrenia.boxy.features.explore.ExploreView;
import com.selrenia.boxy.features.explore.ExplorePresenter;
import com.selrenia.boxy.features.explore.adapter.NewsAdapter;
import com.selrenia.boxy.features.explore.adapter.NewsAdapterFactory;
import com.selrenia.boxy.features.explore.adapter.NewsItemClickListener;
import com.selrenia.boxy.features.explore.adapter.NewsItemClickListenerFactory;
import com.selrenia.boxy.features.home.CurrentBoxManager;
import com.selrenia.boxy.features.home.HomeActivity;
import com.selrenia.boxy.features.home.HomeActivityMembersInjector;
import com.selrenia.boxy.features.home.HomePresenter;
import com.selrenia.boxy.features.home.HomePresenterMembersInjector;
import com.selrenia.boxy.features.home.HomeView;
import com.selrenia.boxy.features.activityfactories.InvitationSharer;
import com.selrenia.boxy.features.activityfactories.InvitationSharerFactory;
import com.selrenia.boxy.features.link.LinkFragment;
import com.selrenia.boxy.features.link.LinkFragmentMembersInjector;
import com.selrenia.boxy.features.link.LinkPresenter;
import com.selrenia.boxy.features.link.LinkPresenterFactory;
import com.selrenia.boxy.features.link.LinkView;
import com.selrenia.boxy.features.link.factory.LinkAdapter;
import com.selrenia.boxy.features.link.factory.LinkAdapterFactory;
import com.selrenia.boxy.features.link.factory.LinkClickManager;
import com.selrenia.boxy.features.factories.NotificationHelperFactory;
import com.selrenia.boxy.features.factories.NotificationHelper;
import com.selrenia.boxy.features.share.ShareActivity;
import com.selrenia.boxy.features.share.ShareActivityMembersInjector;
import com.selrenia.boxy.features.share.ShareFragment;
import com.selrenia.boxy.features.share.ShareFragmentMembersInjector;
import com.selrenia.boxy.features.share.SharePresenter;
import com.selrenia.boxy.features.share.SharePresenterFactory;
import com.selrenia.boxy.features.share.ShareView;
import com.selrenia.boxy.features.share.adapter.ShareClickManager;
import com.selrenia.boxy.features.share.adapter.ShareClickManagerFactory;
import com.selrenia.boxy.features.share.adapter.ShareContactAdapter;
import com.selrenia.boxy.features.share.adapter.ShareContactAdapterFactory;
import com.selrenia.boxy.features.share.adapter.ShareWithAdapter;
import com.selrenia.boxy.features.share.adapter.ShareWithAdapterFactory;
import com.selrenia.boxy.features.signin.SignInFragment;
import com.selrenia.boxy.features.signin.SignInFragmentMembersInjector;
import com.selrenia.boxy.features.signin.SignInPresenter;
import com.selrenia.boxy.features.signin.SignInPresenterFactory;
import com.selrenia.boxy.features.signin.SignInView;
import com.selrenia.boxy.features.splashscreen.SplashScreenActivity;
import com.selrenia.boxy.features.splashscreen.SplashScreenActivityMembersInjector;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragment;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashFragmentMembersInjector;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashPresenter;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashPresenterFactory;
import com.selrenia.boxy.features.splashscreen.contract.UsernameSplashView;
import com.selrenia.boxy.features.splashscreen.box.SplashFragment;
import com.selrenia.boxy.features.splashscreen.box.SplashPresenter;
import com.selrenia.boxy.features.splashscreen.box.SplashPresenterMembersInjector;
import com.selrenia.boxy.features.splashscreen.box.SplashView;
import com.selrenia.boxy.features.splashscreen.routing.UsernameFragment;
import com.selrenia.boxy.features.splashscreen.routing.UsernameFragmentMembersInjector;
import com.selrenia.boxy.features.splashscreen.routing.UsernameGenerator;
import com.selrenia.boxy.features.splashscreen.routing.UsernameGeneratorFactory;
import com.selrenia.boxy.features.splashscreen.routing.UsernamePresenter;
import com.selrenia.boxy.features.splashscreen.routing.UsernamePresenterFactory;
import com.selrenia.boxy.features.splashscreen.routing.UsernameView;
import com.selrenia.boxy.features.splashscreen.factory.SplashFragmentMembersInjector;
import com.selrenia.boxy.features.splashscreen.factory.SplashScreenPresenterFactory;
import com.selrenia.boxy.factories.BoxSelectPresenter;
import com.selrenia.boxy.navigation.AddContactNavigator;
import com.selrenia.boxy.navigation.ExploreNavigator;
import com.selrenia.boxy.navigation.HomeNavigator;
import com.selrenia.boxy.navigation.HomeNavigatorFactory;
import com.selrenia.boxy.navigation.LinkActions;
import com.selrenia.boxy.navigation.ContactListNavigator;
import com.selrenia.boxy.navigation.ContactListNavigatorFactory;
import com.selrenia.boxy.navigation.SplashScreenNavigator;
import com.selrenia.boxy.navigation.SplashScreenNavigatorFactory;
import com.selrenia.boxy.navigation.UrlNavigator;
import com.selrenia.boxy.navigation.UrlNavigatorFactory;
import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.ContactRepository;
import com.selrenia.boxy.repository.PreferenceStore;
import com.selrenia.boxy.repository.Syncable;
import com.selrenia.boxy.repository.firebase.FCMReceiveService;
import com.selrenia.boxy.repository.firebase.FCMTokenService;
import com.selrenia.boxy.repository.firebase.FcmReceiveServiceMembersInjector;
import com.selrenia.boxy.repository.firebase.FcmTokenServiceMembersInjector;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepositoryFactory;
import com.selrenia.boxy.repository.firebase.AppInviteLauncher;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.repository.firebase.UsernameManagerFactory;
import com.selrenia.boxy.repository.firebase.ListingRepository;
import com.selrenia.boxy.repository.firebase.SessionCleaner;
import com.selrenia.boxy.repository.firebase.SessionCleanerFactory;
import com.selrenia.boxy.repository.firebase.FirebaseAccountManager;
import com.selrenia.boxy.repository.firebase.FirebaseAccountManagerFactory;
import com.selrenia.boxy.repository.firebase.FirebaseAccountManagerMembersInjector;
import com.selrenia.boxy.repository.firebase.UsernameManager;
import com.selrenia.boxy.repository.firebase.ListingRepositoryFactory;
import com.selrenia.boxy.store.DownloadService;
import com.selrenia.boxy.store.FetchService;
import com.selrenia.boxy.usecase.UserRepositoryFactory;
import com.selrenia.boxy.user.AuthCheckerFactory;
import com.selrenia.boxy.usecase.UserRepositoryMembersInjector;
import com.selrenia.boxy.usecase.UserRepository;
import com.selrenia.boxy.view.InvitationResponseHandler;
import com.selrenia.boxy.view.InvitationResponseHandlerFactory;

import java.io.File;
import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * Dagger component that builds the application-wide object graph and the
 * injectors for every activity, fragment and service.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Field names do not always match their declared types, so go by the type:
     * settingsProvider yields a UserRepository.
     */
    private MembersInjector<BoxApplication> boxApplicationMembersInjector;
    /**
     * Cached interceptor made by NetworkModule. Its only consumer is the OkHttpClient factory,
     * which combines it with the HTTP cache.
     */
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Wraps the Application bound on Builder. InstanceFactory hands back that one object on every
     * get(), so it needs no DoubleCheck. It feeds the Context and ClipboardManager providers.
     */
    private Provider<Application> applicationProvider;
    private Provider<Context> contextProvider;
    /**
     * Directory derived from contextProvider. httpCacheProvider is its only consumer, so the
     * client's disk cache lives wherever this factory points.
     */
    private Provider<File> cacheDirProvider;
    /**
     * okhttp3 Cache built on cacheDirProvider and cached, so every request made through the shared
     * OkHttpClient uses one cache object.
     */
    private Provider<Cache> httpCacheProvider;
    /**
     * Single cached OkHttpClient. Retrofit is its only consumer in this graph, so PageService
     * traffic goes through the logging interceptor and the HTTP cache.
     */
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * App-wide PreferenceStore. The UserRepository injector, the splash and contact activities,
     * CategoryRepository and most presenters and adapters receive this same provider, so they all
     * read and write one cached store.
     */
    private Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Fills UserRepository fields from PreferenceStore. UserRepositoryFactory receives this
     * injector and nothing else, so it must be assigned before settingsProvider.
     */
    private MembersInjector<UserRepository> userRepositoryMembersInjector;
    /**
     * Not wrapped in DoubleCheck, so whether consumers share one UserRepository depends on
     * UserRepositoryFactory alone. Cached consumers such as the repositories keep the object they
     * got on their first get().
     */
    private Provider<UserRepository> settingsProvider;
    /**
     * App-wide cached LinkRepository. FetchService, LinkPresenter, NewLinkPresenter,
     * LinkEditDialog, SessionCleaner and DataInitializer all receive this provider and so share
     * one instance.
     */
    private Provider<LinkRepository> linkRepositoryProvider;
    private Provider<Syncable> syncableProvider;
    /**
     * Despite its name this yields the BoxRepository, the same cached object getBoxRepository
     * returns and every box, splash and session-cleaning consumer receives.
     */
    private Provider<BoxRepository> accountRepositoryProvider;
    /**
     * Cached FirebaseUserRepository. It is built from settingsProvider alone and shared by the
     * sharing, contact, sign-in and splash flows and by FCMTokenService.
     */
    private Provider<FirebaseUserRepository> firebaseRepositoryProvider;
    /**
     * Cached ContactRepository built from AppModule and settingsProvider. SharePresenter and every
     * SessionCleaner provider take it.
     */
    private Provider<ContactRepository> contactRepositoryProvider;
    /**
     * Retrofit built on the cached OkHttpClient. PageService is its only consumer.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * PageService created from Retrofit through AppModule. Only DownloadService takes it, so any
     * network call made through PageService starts there.
     */
    private Provider<PageService> pageServiceProvider;
    /**
     * glideProvider and imageLoaderProvider have the same type but come from different factories.
     * glideProvider feeds only the DownloadService, and imageLoaderProvider feeds only the list
     * adapters.
     */
    private Provider<com.bumptech.glide.RequestManager> glideProvider;
    /**
     * Cached DownloadService, shared by FetchService and getDownloadService.
     */
    private Provider<DownloadService> downloadServiceProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * Cached FetchService. LinkPresenter, NewLinkPresenter and DataInitializer receive it, and
     * getFetchService returns the same object.
     */
    private Provider<FetchService> fetchServiceProvider;
    /**
     * Cached ClipboardManager. HomePresenter and NewLinkPresenter are the consumers shown.
     */
    private Provider<ClipboardManager> clipboardManagerProvider;
    private Provider<VisibilityNotifier> visibilityNotifierProvider;
    private Provider<com.bumptech.glide.RequestManager> imageLoaderProvider;
    /**
     * Cached ListingRepository with no dependencies. Only the Explore presenter factory receives
     * it.
     */
    private Provider<ListingRepository> listingRepositoryProvider;
    /**
     * Cached NotificationHelper built from the context. Its only consumer is the FCMReceiveService
     * injector.
     */
    private Provider<NotificationHelper> notificationHelperProvider;
    /**
     * Each get() returns a new HomeActivityComponentBuilder, so no builder state carries over from
     * one HomeActivity injection to the next.
     */
    private Provider<HomeActivityInjectorModule.Factory.FactoryImpl> homeActivityFactoryImplProvider;
    /**
     * The same provider object as the field above, typed to fit the activity map's value type.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> homeActivityInjectorProvider;
    private Provider<ShareActivityInjectorModule.Factory.FactoryImpl> shareActivityFactoryImplProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> shareActivityInjectorProvider;
    private Provider<SplashScreenActivityInjectorModule.Factory.FactoryImpl> splashScreenActivityFactoryImplProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> splashScreenActivityInjectorProvider;
    private Provider<ContactListActivityInjectorModule.Factory.FactoryImpl> contactListActivityFactoryImplProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> contactListActivityInjectorProvider;
    private Provider<ExploreActivityInjectorModule.Factory.FactoryImpl> exploreActivityFactoryImplProvider;
    private Provider<AndroidInjector.Factory<? extends Activity>> exploreActivityInjectorProvider;
    /**
     * Class-keyed map holding the five activity builder providers. The map holds providers rather
     * than builders, so a builder is created only when its activity is injected.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> activityInjectorMap;
    /**
     * Dispatching injector over the activity map. BoxApplication receives it through
     * boxApplicationMembersInjector; an activity whose class is not a key here has no injector in
     * this graph.
     */
    private Provider<DispatchingAndroidInjector<Activity>> activityInjector;
    /**
     * Each get() returns a new TokenServiceComponentBuilder.
     */
    private Provider<FcmTokenServiceInjectorModule.Factory.FactoryImpl> fcmTokenServiceFactoryImplProvider;
    private Provider<AndroidInjector.Factory<? extends Service>> fcmTokenServiceInjectorProvider;
    /**
     * Each get() returns a new ReceiveServiceComponentBuilder.
     */
    private Provider<FcmReceiveServiceInjectorModule.Factory.FactoryImpl> fcmReceiveServiceFactoryImplProvider;
    private Provider<AndroidInjector.Factory<? extends Service>> fcmReceiveServiceInjectorProvider;
    /**
     * Class-keyed map with the two FCM service builder providers.
     */
    private Provider<Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>> serviceInjectorMap;
    /**
     * Dispatching injector over the service map, handed to BoxApplication alongside
     * activityInjector.
     */
    private Provider<DispatchingAndroidInjector<Service>> serviceInjector;

    /**
     * Private, so Builder.build is the only way in, and it has already defaulted the modules and
     * checked the Application.
     */
    private DaggerAppComponent(Builder builder) {
        // Runs only when JVM assertions are enabled. Builder.build always passes itself, so the
        // value is never null on the path shown.
        assert builder != null;
        // All wiring happens here, so the component is complete once the constructor returns and
        // build hands it out.
        initialize(builder);
    }

    /**
     * Returns a fresh Builder. An Application must be bound before build(), or build throws
     * IllegalStateException.
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The suppression covers the raw Provider casts below, which are unchecked.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The builder providers come first because each map's put stores the provider reference as
        // it is at call time; a field still null there would put null into the map.
        this.homeActivityFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<HomeActivityInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public HomeActivityInjectorModule.Factory.FactoryImpl get() {
                        return new HomeActivityComponentBuilder();
                    }
                };
        // Provider generics are invariant, so the double cast through the raw Provider type is
        // what lets this provider sit under the map's AndroidInjector.Factory value type.
        this.homeActivityInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) homeActivityFactoryImplProvider;
        this.shareActivityFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<ShareActivityInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public ShareActivityInjectorModule.Factory.FactoryImpl get() {
                        return new ShareActivityComponentBuilder();
                    }
                };
        this.shareActivityInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) shareActivityFactoryImplProvider;
        this.splashScreenActivityFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<SplashScreenActivityInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public SplashScreenActivityInjectorModule.Factory.FactoryImpl get() {
                        return new SplashScreenActivityComponentBuilder();
                    }
                };
        this.splashScreenActivityInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) splashScreenActivityFactoryImplProvider;
        this.contactListActivityFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<ContactListActivityInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public ContactListActivityInjectorModule.Factory.FactoryImpl get() {
                        return new ContactListActivityComponentBuilder();
                    }
                };
        this.contactListActivityInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) contactListActivityFactoryImplProvider;
        this.exploreActivityFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<ExploreActivityInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public ExploreActivityInjectorModule.Factory.FactoryImpl get() {
                        return new ExploreActivityComponentBuilder();
                    }
                };
        this.exploreActivityInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Activity>>) (Provider) exploreActivityFactoryImplProvider;
        // Each key must be the class its builder's seedInstance accepts: HomeActivity,
        // ShareActivity, SplashScreenActivity, ContactListActivity and ExploreActivity in turn.
        // The argument 5 matches the five put calls.
        this.activityInjectorMap =
                MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(
                        5)
                        .put(HomeActivity.class, homeActivityInjectorProvider)
                        .put(ShareActivity.class, shareActivityInjectorProvider)
                        .put(SplashScreenActivity.class, splashScreenActivityInjectorProvider)
                        .put(ContactListActivity.class, contactListActivityInjectorProvider)
                        .put(ExploreActivity.class, exploreActivityInjectorProvider)
                        .build();
        // Must follow the map assignment, since the factory captures activityInjectorMap when it
        // is created. It is not wrapped in DoubleCheck.
        this.activityInjector = DispatchingAndroidInjector_Factory.create(activityInjectorMap);
        this.fcmTokenServiceFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<FcmTokenServiceInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public FcmTokenServiceInjectorModule.Factory.FactoryImpl get() {
                        return new TokenServiceComponentBuilder();
                    }
                };
        this.fcmTokenServiceInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Service>>) (Provider) fcmTokenServiceFactoryImplProvider;
        this.fcmReceiveServiceFactoryImplProvider =
                new com.selrenia.boxy.di.Factory<FcmReceiveServiceInjectorModule.Factory.FactoryImpl>() {
                    @Override
                    public FcmReceiveServiceInjectorModule.Factory.FactoryImpl get() {
                        return new ReceiveServiceComponentBuilder();
                    }
                };
        this.fcmReceiveServiceInjectorProvider =
                (Provider<AndroidInjector.Factory<? extends Service>>) (Provider) fcmReceiveServiceFactoryImplProvider;
        // FCMTokenService maps to the token builder and FCMReceiveService to the receive builder.
        // The argument 2 matches the entries.
        this.serviceInjectorMap =
                MapProviderFactory.<Class<? extends Service>, AndroidInjector.Factory<? extends Service>>builder(
                        2)
                        .put(FCMTokenService.class, fcmTokenServiceInjectorProvider)
                        .put(FCMReceiveService.class, fcmReceiveServiceInjectorProvider)
                        .build();
        // Created after serviceInjectorMap for the same reason as activityInjector.
        this.serviceInjector = DispatchingAndroidInjector_Factory.create(serviceInjectorMap);
        // Both dispatching injectors must be assigned before this line. The activity and service
        // components read later fields such as clipboardManagerProvider only when they are built,
        // after initialize returns, so those fields can be assigned below.
        this.boxApplicationMembersInjector = BoxApplicationMembersInjector.create(activityInjector, serviceInjector);
        // Cached, so every call to the OkHttpClient factory sees one interceptor.
        this.loggingInterceptorProvider =
                DoubleCheck.provider(LoggingInterceptorFactory.create(builder.networkModule));
        // Builder.build has already rejected a missing Application, so this wraps a non-null
        // instance.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // Cached Context taken from the Application. The cache dir, PreferenceStore, image
        // loaders, DownloadService, FetchService, NotificationHelper and CategoryRepository all read it.
        this.contextProvider =
                DoubleCheck.provider(ContextFactory.create(builder.appModule, applicationProvider));
        // Needs contextProvider, so the context must be assigned first. The chain context, cache
        // dir, HTTP cache and then client fixes the order of these lines.
        this.cacheDirProvider =
                DoubleCheck.provider(CacheDirFactory.create(builder.networkModule, contextProvider));
        // Cached disk cache built in the directory from cacheDirProvider.
        this.httpCacheProvider =
                DoubleCheck.provider(HttpCacheFactory.create(builder.networkModule, cacheDirProvider));
        // Both providers passed here are assigned above; moving this line up would hand the
        // factory a null provider.
        this.okHttpClientProvider =
                DoubleCheck.provider(
                        OkHttpClientFactory.create(
                                builder.networkModule,
                                loggingInterceptorProvider,
                                httpCacheProvider));
        // Must come before the UserRepository injector, which captures this provider.
        this.preferenceStoreProvider =
                DoubleCheck.provider(PreferenceStoreFactory.create(builder.appModule, contextProvider));
        // Created between PreferenceStore and settingsProvider because it needs the first and the
        // second needs it.
        this.userRepositoryMembersInjector = UserRepositoryMembersInjector.create(preferenceStoreProvider);
        // Left uncached, unlike the repositories built from it.
        this.settingsProvider = UserRepositoryFactory.create(userRepositoryMembersInjector);
        // LinkRepository is built from settingsProvider and cached, so it keeps whatever
        // UserRepository the factory returned on its first get().
        this.linkRepositoryProvider =
                DoubleCheck.provider(
                        LinkRepositoryFactory.create(builder.appModule, settingsProvider));
        // Syncable depends on nothing but appModule. It is cached and later passed to the
        // LinkAdapter and box.SplashPresenter.
        this.syncableProvider =
                DoubleCheck.provider(SyncableFactory.create(builder.appModule));
        // Cached BoxRepository from AppModule and settingsProvider; nearly every box, splash and
        // session consumer shares this one object.
        this.accountRepositoryProvider =
                DoubleCheck.provider(BoxRepositoryFactory.create(builder.appModule, settingsProvider));
        // Takes no module, only settingsProvider.
        this.firebaseRepositoryProvider =
                DoubleCheck.provider(FirebaseUserRepositoryFactory.create(settingsProvider));
        // Cached ContactRepository; must be assigned before any SessionCleaner or SharePresenter
        // provider is created.
        this.contactRepositoryProvider =
                DoubleCheck.provider(ContactRepositoryFactory.create(builder.appModule, settingsProvider));
        // Must follow okHttpClientProvider, whose cached client it wraps.
        this.retrofitProvider =
                DoubleCheck.provider(
                        RetrofitFactory.create(builder.networkModule, okHttpClientProvider));
        // Must precede downloadServiceProvider, which captures this provider.
        this.pageServiceProvider =
                DoubleCheck.provider(PageServiceFactory.create(builder.appModule, retrofitProvider));
        this.glideProvider =
                DoubleCheck.provider(GlideRequestManagerProvider.create(builder.appModule, contextProvider));
        // DownloadService needs context, PageService and glideProvider, all assigned above. It is
        // cached and exposed through boxFileStore().
        this.downloadServiceProvider =
                DoubleCheck.provider(
                        DownloadServiceFactory.create(
                                builder.appModule,
                                contextProvider,
                                pageServiceProvider,
                                glideProvider));
        // Cached ConnectivityManager obtained from the context. Its only consumer is the FetchService
        // below.
        this.connectivityManagerProvider =
                DoubleCheck.provider(
                        ConnectivityManagerProvider.create(builder.appModule, contextProvider));
        // FetchService depends on four providers: context, ConnectivityManager, DownloadService and
        // LinkRepository. All four must be assigned before this line. The result is cached and
        // exposed through boxStore().
        this.fetchServiceProvider =
                DoubleCheck.provider(
                        FetchServiceFactory.create(
                                builder.appModule,
                                contextProvider,
                                connectivityManagerProvider,
                                downloadServiceProvider,
                                linkRepositoryProvider));
        // Built from applicationProvider rather than contextProvider, so it does not wait on the
        // cached Context.
        this.clipboardManagerProvider =
                DoubleCheck.provider(ClipboardManagerFactory.create(builder.appModule, applicationProvider));
        // VisibilityNotifierFactory takes no dependencies. Its single cached VisibilityNotifier goes to
        // HomePresenter and LinkClickManager.
        this.visibilityNotifierProvider = DoubleCheck.provider(VisibilityNotifierFactory.create());
        // A second RequestManager from RequestManagerProvider. Each DoubleCheck caches its own
        // result, so this and glideProvider are cached independently.
        this.imageLoaderProvider =
                DoubleCheck.provider(RequestManagerProvider.create(builder.appModule, contextProvider));
        // No dependencies at all, so its position in this method does not matter.
        this.listingRepositoryProvider = DoubleCheck.provider(ListingRepositoryFactory.create());
        // Assigned last. Only ReceiveServiceComponent reads it, and that happens after initialize
        // has returned.
        this.notificationHelperProvider = DoubleCheck.provider(NotificationHelperFactory.create(contextProvider));
    }

    /**
     * Fills BoxApplication's fields from the two dispatching injectors built in initialize.
     */
    @Override
    public void inject(BoxApplication instance) {
        boxApplicationMembersInjector.injectMembers(instance);
    }

    /**
     * Returns the cached LinkRepository, so repeated calls always return the same instance.
     */
    @Override
    public LinkRepository getLinkRepository() {
        return linkRepositoryProvider.get();
    }

    /**
     * Returns the cached BoxRepository, so repeated calls hand out the same object that
     * subcomponents receive.
     */
    @Override
    public BoxRepository getBoxRepository() {
        return accountRepositoryProvider.get();
    }

    /**
     * Returns the cached FirebaseUserRepository shared with the sharing, contact and sign-in
     * flows.
     */
    @Override
    public FirebaseUserRepository getFirebaseUserRepository() {
        return firebaseRepositoryProvider.get();
    }

    /**
     * Returns the cached PreferenceStore, the same one held as preferenceStoreProvider.
     */
    @Override
    public PreferenceStore getPreferenceStore() {
        return preferenceStoreProvider.get();
    }

    /**
     * Returns the cached DownloadService, the same one the FetchService was built with.
     */
    @Override
    public DownloadService getDownloadService() {
        return downloadServiceProvider.get();
    }

    /**
     * Returns the cached FetchService.
     */
    @Override
    public FetchService getFetchService() {
        return fetchServiceProvider.get();
    }

    /**
     * One component per built HomeActivityComponentBuilder. As an inner class it reaches app-level
     * providers directly and adds providers cached for its own lifetime, which its six fragment
     * and dialog subcomponents read in turn.
     */
    private final class HomeActivityComponent implements HomeActivityInjectorModule.Factory {
        private Provider<LinkFragmentInjectorModule.Factory.FactoryImpl>
                linkFragmentFactoryImplProvider;
        /**
         * Typed view of linkFragmentFactoryImplProvider for the fragment map; the other five
         * Provider<AndroidInjector.Factory> fields pair up the same way.
         */
        private Provider<AndroidInjector.Factory<? extends Fragment>> linkFragmentFactoryProvider;
        private Provider<BoxFragmentInjectorModule.Factory.FactoryImpl>
                boxFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> boxFragmentFactoryProvider;
        private Provider<NewLinkFragmentInjectorModule.Factory.FactoryImpl>
                newLinkFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> newLinkFragmentFactoryProvider;
        private Provider<NewBoxFragmentInjectorModule.Factory.FactoryImpl>
                newBoxFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> newBoxFragmentFactoryProvider;
        private Provider<BoxEditDialogFeatureInjectorModule.Factory.FactoryImpl>
                boxEditDialogFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> boxEditDialogFactoryProvider;
        private Provider<LinkEditDialogFeatureInjectorModule.Factory.FactoryImpl>
                linkEditDialogFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> linkEditDialogFactoryProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;
        /**
         * Passed to HomeActivityMembersInjector, so HomeActivity can inject the six fragment types
         * listed in the map.
         */
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
        /**
         * Holds the HomeActivity seeded on the builder. HomeView, HomeNavigator, ShareNavigator
         * and both LinkActions providers build on it directly.
         */
        private Provider<HomeActivity> homeActivityProvider;
        /**
         * HomeView cached per component; the HomePresenter injector is its only consumer.
         */
        private Provider<HomeView> homeViewProvider;
        private MembersInjector<HomePresenter> homePresenterMembersInjector;
        private Provider<CurrentBoxManager> currentBoxManagerProvider;
        /**
         * Cached HomePresenter, constructed with the members injector and CurrentBoxManager.
         */
        private Provider<HomePresenter> homePresenterProvider;
        /**
         * The seeded activity exposed as Activity through HomeActivityFactory. UrlNavigator is its
         * only consumer.
         */
        private Provider<Activity> activityProvider;
        /**
         * Despite its name this yields the UrlNavigator that HomeActivity receives.
         */
        private Provider<UrlNavigator> activityHelperProvider;
        /**
         * Cached per component and passed to HomeActivity.
         */
        private Provider<HomeBoxMenu> homeBoxMenuProvider;
        private MembersInjector<HomeActivity> homeActivityMembersInjector;
        /**
         * Read by NewBoxPresenter and NewLinkPresenter through their subcomponents.
         */
        private Provider<HomeNavigator> homeNavigatorProvider;

        /**
         * Built only from HomeActivityComponentBuilder.build, after the activity has been checked.
         */
        private HomeActivityComponent(HomeActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * Fragment subcomponents read this component's fields when they are constructed, and that
         * happens only after this method has returned. For that reason homeNavigatorProvider can
         * be assigned last even though NewBoxFragment and NewLinkFragment use it.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final HomeActivityComponentBuilder builder) {
            // A new builder per fragment injection, so each LinkFragment gets its own
            // LinkFragmentComponentImpl.
            this.linkFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<LinkFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public LinkFragmentInjectorModule.Factory.FactoryImpl get() {
                            return new LinkFragmentBuilder();
                        }
                    };
            this.linkFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) linkFragmentFactoryImplProvider;
            this.boxFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<BoxFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public BoxFragmentInjectorModule.Factory.FactoryImpl get() {
                            return new BoxFragmentBuilder();
                        }
                    };
            this.boxFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) boxFragmentFactoryImplProvider;
            this.newLinkFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<NewLinkFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public NewLinkFragmentInjectorModule.Factory.FactoryImpl get() {
                            return new NewLinkFragmentBuilder();
                        }
                    };
            this.newLinkFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) newLinkFragmentFactoryImplProvider;
            this.newBoxFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<NewBoxFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public NewBoxFragmentInjectorModule.Factory.FactoryImpl get() {
                            return new NewBoxFragmentBuilder();
                        }
                    };
            this.newBoxFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) newBoxFragmentFactoryImplProvider;
            this.boxEditDialogFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<BoxEditDialogFeatureInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public BoxEditDialogFeatureInjectorModule.Factory.FactoryImpl get() {
                            return new BoxEditDialogBuilder();
                        }
                    };
            this.boxEditDialogFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) boxEditDialogFactoryImplProvider;
            this.linkEditDialogFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<LinkEditDialogFeatureInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public LinkEditDialogFeatureInjectorModule.Factory.FactoryImpl get() {
                            return new LinkEditDialogBuilder();
                        }
                    };
            this.linkEditDialogFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) linkEditDialogFactoryImplProvider;
            // Each key must be the class that its builder's seedInstance accepts. LinkFragmentBuilder
            // takes LinkFragment, BoxFragmentBuilder BoxFragment, NewLinkFragmentBuilder
            // NewLinkFragment, NewBoxFragmentBuilder NewBoxFragment, BoxEditDialogBuilder BoxEditDialog and
            // LinkEditDialogBuilder LinkEditDialog. The argument 6 matches the number of entries.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                                    builder(6)
                            .put(LinkFragment.class, linkFragmentFactoryProvider)
                            .put(BoxFragment.class, boxFragmentFactoryProvider)
                            .put(NewLinkFragment.class, newLinkFragmentFactoryProvider)
                            .put(NewBoxFragment.class, newBoxFragmentFactoryProvider)
                            .put(BoxEditDialog.class, boxEditDialogFactoryProvider)
                            .put(LinkEditDialog.class, linkEditDialogFactoryProvider)
                            .build();
            // Must follow the map, which it captures when created.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // build() has already rejected a missing activity, so this wraps a non-null
            // HomeActivity.
            this.homeActivityProvider = InstanceFactory.create(builder.activity);
            this.homeViewProvider =
                    DoubleCheck.provider(
                            HomeViewFactory.create(builder.module, homeActivityProvider));
            // Uses HomeView plus four app-level providers. The presenter factory below takes this
            // injector, so it has to exist first.
            this.homePresenterMembersInjector =
                    HomePresenterMembersInjector.create(
                            homeViewProvider,
                            clipboardManagerProvider,
                            preferenceStoreProvider,
                            accountRepositoryProvider,
                            visibilityNotifierProvider);
            // Cached per activity. HomePresenter, HomeBoxMenu, HomeActivity, BoxPresenter,
            // BoxFragment, NewBoxPresenter and the rest of this activity's graph all see the same
            // CurrentBoxManager. A second HomeActivity gets a separate one.
            this.currentBoxManagerProvider =
                    DoubleCheck.provider(CurrentBoxManagerFactory.create(builder.module));
            // Constructor takes the injector and CurrentBoxManager, so both must be assigned
            // above.
            this.homePresenterProvider =
                    DoubleCheck.provider(
                            com.selrenia.boxy.features.home.HomePresenterFactory.create(
                                    homePresenterMembersInjector, currentBoxManagerProvider));
            // A separate provider from homeActivityProvider: HomeActivityFactory turns the seeded
            // HomeActivity into an Activity, and the result is cached here.
            this.activityProvider =
                    DoubleCheck.provider(
                            HomeActivityFactory.create(builder.module, homeActivityProvider));
            // Cached UrlNavigator built on the Activity provider above.
            this.activityHelperProvider =
                    DoubleCheck.provider(UrlNavigatorFactory.create(activityProvider));
            // HomeBoxMenu shares this activity's CurrentBoxManager.
            this.homeBoxMenuProvider =
                    DoubleCheck.provider(HomeBoxMenuFactory.create(currentBoxManagerProvider));
            // Every provider passed here must already be assigned, which is why this comes after
            // the presenter, UrlNavigator, HomeBoxMenu and CurrentBoxManager.
            this.homeActivityMembersInjector =
                    HomeActivityMembersInjector.create(
                            fragmentInjector,
                            homePresenterProvider,
                            activityHelperProvider,
                            homeBoxMenuProvider,
                            currentBoxManagerProvider);
            // Built on homeActivityProvider directly rather than on the Activity-typed provider.
            this.homeNavigatorProvider =
                    DoubleCheck.provider(HomeNavigatorFactory.create(homeActivityProvider));
        }

        /**
         * Fills HomeActivity's fields through the injector assembled in initialize.
         */
        @Override
        public void inject(HomeActivity instance) {
            homeActivityMembersInjector.injectMembers(instance);
        }

        /**
         * Built once per LinkFragment injection. Its providers are cached for its own lifetime,
         * and it also reads HomeActivity-level and app-level fields.
         */
        private final class LinkFragmentComponentImpl
                implements LinkFragmentInjectorModule.Factory {
            private Provider<LinkFragment> fragmentProvider;
            private Provider<LinkView> linkViewProvider;
            private Provider<LinkActions> homeLinkActionsProvider;
            private Provider<LinkActions> activityLinkActionsProvider;
            private Provider<LinkPresenter> linkPresenterProvider;
            /**
             * Despite its name this holds LinkItemEvent subjects. One subject per component is
             * shared by the click manager and the fragment.
             */
            private Provider<io.reactivex.subjects.PublishSubject<LinkItemEvent>> newsEventSubjectProvider;
            private Provider<LinkClickManager> linkClickManagerProvider;
            private Provider<LinkAdapter> linkAdapterProvider;
            private MembersInjector<LinkFragment> linkFragmentMembersInjector;

            private LinkFragmentComponentImpl(LinkFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final LinkFragmentBuilder builder) {
                // Wraps the fragment seeded on the builder, already checked non-null by build().
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // LinkView from LinkModule and the fragment, cached so the presenter and any later
                // get() share it.
                this.linkViewProvider =
                        DoubleCheck.provider(
                                LinkViewFactory.create(builder.module, fragmentProvider));
                // Two providers of the same type, LinkActions, come from different factories.
                // Both are built on this activity's HomeActivity.
                this.homeLinkActionsProvider =
                        DoubleCheck.provider(
                                HomeLinkActionsFactory.create(builder.module, homeActivityProvider));
                this.activityLinkActionsProvider =
                        DoubleCheck.provider(
                                ActivityLinkActionsFactory.create(builder.module, homeActivityProvider));
                // homeLinkActionsProvider and activityLinkActionsProvider share a type, so only
                // argument position tells the presenter which is which. Swapping them would still
                // compile.
                this.linkPresenterProvider =
                        DoubleCheck.provider(
                                LinkPresenterFactory.create(
                                        MembersInjectors.<LinkPresenter>noOp(),
                                        linkViewProvider,
                                        linkRepositoryProvider,
                                        accountRepositoryProvider,
                                        fetchServiceProvider,
                                        homeLinkActionsProvider,
                                        activityLinkActionsProvider,
                                        preferenceStoreProvider));
                // Cached, so LinkClickManager and LinkFragment receive one PublishSubject.
                this.newsEventSubjectProvider =
                        DoubleCheck.provider(LinkEventsFactory.create(builder.module));
                // The no-op members injector means the factory applies no field injection; the
                // subject and VisibilityNotifier arrive through the constructor.
                this.linkClickManagerProvider =
                        DoubleCheck.provider(
                                com.selrenia.boxy.features.link.factory.LinkClickManagerFactory.create(
                                        MembersInjectors.<LinkClickManager>noOp(),
                                        newsEventSubjectProvider,
                                        visibilityNotifierProvider));
                // Combines this component's click manager with app-level PreferenceStore, the
                // RequestManager from imageLoaderProvider and Syncable.
                this.linkAdapterProvider =
                        DoubleCheck.provider(
                                LinkAdapterFactory.create(
                                        MembersInjectors.<LinkAdapter>noOp(),
                                        linkClickManagerProvider,
                                        preferenceStoreProvider,
                                        imageLoaderProvider,
                                        syncableProvider));
                // Presenter, adapter and subject are all cached in this component, so the fragment
                // gets the same objects the adapter chain holds.
                this.linkFragmentMembersInjector =
                        LinkFragmentMembersInjector.create(
                                linkPresenterProvider,
                                linkAdapterProvider,
                                newsEventSubjectProvider);
            }

            /**
             * Fills the seeded LinkFragment through the injector from initialize.
             */
            @Override
            public void inject(LinkFragment instance) {
                linkFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * A new instance per get() of linkFragmentFactoryImplProvider, so seeding state never
         * carries over between fragments.
         */
        private final class LinkFragmentBuilder
                extends LinkFragmentInjectorModule.Factory.FactoryImpl {
            private LinkModule module;
            private LinkFragment fragment;

            /**
             * module is only ever assigned here, so build() always falls back to a fresh
             * LinkModule. The seeded fragment, by contrast, is required.
             */
            @Override
            public LinkFragmentInjectorModule.Factory build() {
                if (module == null) {
                    this.module = new LinkModule();
                }
                if (fragment == null) {
                    throw new IllegalStateException(
                            LinkFragment.class.getCanonicalName() + " must be set");
                }
                return new LinkFragmentComponentImpl(this);
            }

            /**
             * Preconditions.checkNotNull throws NullPointerException on a null fragment; if
             * seedInstance is never called, build throws IllegalStateException instead.
             */
            @Override
            public void seedInstance(LinkFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-BoxFragment subcomponent. Map key BoxFragment points to this builder.
         */
        private final class BoxFragmentComponentImpl
                implements BoxFragmentInjectorModule.Factory {
            /**
             * Seeded BoxFragment; BoxView is built on it.
             */
            private Provider<BoxFragment> fragmentProvider;
            private Provider<BoxView> boxViewProvider;
            /**
             * Despite its name this yields a ShareNavigator, which BoxPresenter receives.
             */
            private Provider<ShareNavigator> boxNavigatorProvider;
            /**
             * BoxPresenter provider; unlike the other presenters it is not wrapped in DoubleCheck.
             */
            private Provider<BoxPresenter> boxPresenterProvider;
            /**
             * Cached subject shared by BoxItemClickManager and BoxFragment.
             */
            private Provider<io.reactivex.subjects.PublishSubject<BoxItemEvent>> boxEventSubjectProvider;
            /**
             * Despite its name this yields a BoxItemClickManager.
             */
            private Provider<BoxItemClickManager> boxItemClickListenerProvider;
            private Provider<BoxAdapter> boxAdapterProvider;
            private MembersInjector<BoxFragment> boxFragmentMembersInjector;

            private BoxFragmentComponentImpl(BoxFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final BoxFragmentBuilder builder) {
                // build() has already rejected a missing fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // BoxView cached per component from BoxModule and the fragment.
                this.boxViewProvider =
                        DoubleCheck.provider(BoxViewFactory.create(builder.module, fragmentProvider));
                // ShareNavigator is built on this activity's HomeActivity and cached per fragment.
                this.boxNavigatorProvider =
                        DoubleCheck.provider(com.selrenia.boxy.features.box.ShareNavigatorFactory.create(homeActivityProvider));
                // Not cached, so each get() asks BoxPresenterFactory again;
                // BoxFragmentMembersInjector holds this provider. The view and navigator are per
                // component, while CurrentBoxManager comes from the activity.
                this.boxPresenterProvider =
                        BoxPresenterFactory.create(
                                MembersInjectors.<BoxPresenter>noOp(),
                                boxViewProvider,
                                accountRepositoryProvider,
                                currentBoxManagerProvider,
                                boxNavigatorProvider);
                // Cached subject from BoxModule; the click manager and the fragment both receive
                // it.
                this.boxEventSubjectProvider =
                        DoubleCheck.provider(BoxEventsFactory.create(builder.module));
                // No-op members injector; the subject arrives through the factory.
                this.boxItemClickListenerProvider =
                        DoubleCheck.provider(
                                com.selrenia.boxy.features.box.factory.BoxItemClickManagerFactory.create(
                                        MembersInjectors.<BoxItemClickManager>noOp(),
                                        boxEventSubjectProvider));
                // Adapter built only from the click manager, cached per component.
                this.boxAdapterProvider =
                        DoubleCheck.provider(BoxAdapterFactory.create(boxItemClickListenerProvider));
                // The fragment also gets the activity's CurrentBoxManager, the same one
                // BoxPresenter receives.
                this.boxFragmentMembersInjector =
                        BoxFragmentMembersInjector.create(
                                boxPresenterProvider,
                                boxAdapterProvider,
                                boxEventSubjectProvider,
                                currentBoxManagerProvider,
                                preferenceStoreProvider);
            }

            /**
             * Fills the seeded BoxFragment.
             */
            @Override
            public void inject(BoxFragment instance) {
                boxFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * New per get(); carries one BoxFragment into one BoxFragmentComponentImpl.
         */
        private final class BoxFragmentBuilder
                extends BoxFragmentInjectorModule.Factory.FactoryImpl {

            private BoxModule module;
            private BoxFragment fragment;

            @Override
            public BoxFragmentInjectorModule.Factory
            build() {
                // module is never set from outside, so a new BoxModule is always used.
                if (module == null) {
                    this.module = new BoxModule();
                }
                // A missing seed is reported here rather than later, inside a factory.
                if (fragment == null) {
                    throw new IllegalStateException(
                            BoxFragment.class.getCanonicalName() + " must be set");
                }
                return new BoxFragmentComponentImpl(this);
            }

            /**
             * Rejects null at once with NullPointerException.
             */
            @Override
            public void seedInstance(BoxFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-NewBoxFragment subcomponent. Map key NewBoxFragment points to NewBoxFragmentBuilder, which
         * builds this.
         */
        private final class NewBoxFragmentComponentImpl
                implements NewBoxFragmentInjectorModule.Factory {
            /**
             * Seeded NewBoxFragment.
             */
            private Provider<NewBoxFragment> fragmentProvider;
            private Provider<NewBoxView> newBoxViewProvider;
            private Provider<NewBoxPresenter> newBoxPresenterProvider;
            private MembersInjector<NewBoxFragment> newBoxFragmentMembersInjector;

            private NewBoxFragmentComponentImpl(NewBoxFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * The activity-level homeNavigatorProvider used here is assigned at the end of the
             * activity's initialize, which has finished before this runs.
             */
            private void initialize(final NewBoxFragmentBuilder builder) {
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // NewBoxView cached per component from NewBoxModule and the fragment.
                this.newBoxViewProvider =
                        DoubleCheck.provider(NewBoxViewFactory.create(builder.module, fragmentProvider));
                // Takes the activity's CurrentBoxManager, so a box chosen here is seen by
                // HomePresenter, BoxPresenter and HomeBoxMenu in the same activity.
                this.newBoxPresenterProvider =
                        DoubleCheck.provider(
                                NewBoxPresenterFactory.create(
                                        MembersInjectors.<NewBoxPresenter>noOp(),
                                        newBoxViewProvider,
                                        accountRepositoryProvider,
                                        currentBoxManagerProvider,
                                        homeNavigatorProvider));
                // The fragment receives only its presenter.
                this.newBoxFragmentMembersInjector =
                        NewBoxFragmentMembersInjector.create(newBoxPresenterProvider);
            }

            /**
             * Fills the seeded NewBoxFragment.
             */
            @Override
            public void inject(NewBoxFragment instance) {
                newBoxFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * New per get(); the module always defaults because nothing assigns it.
         */
        private final class NewBoxFragmentBuilder
                extends NewBoxFragmentInjectorModule.Factory.FactoryImpl {

            private NewBoxModule module;
            private NewBoxFragment fragment;

            @Override
            public NewBoxFragmentInjectorModule.Factory build() {
                if (module == null) {
                    this.module = new NewBoxModule();
                }
                // Fails with the fragment's canonical name if seedInstance was never called.
                if (fragment == null) {
                    throw new IllegalStateException(
                            NewBoxFragment.class.getCanonicalName() + " must be set");
                }
                return new NewBoxFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(NewBoxFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * BoxEditDialog subcomponent. It adds no providers of its own and passes the app-level
         * BoxRepository to the dialog's injector.
         */
        private final class BoxEditDialogComponentImpl
                implements BoxEditDialogFeatureInjectorModule.Factory {
            private MembersInjector<BoxEditDialog> boxEditMembersInjector;

            private BoxEditDialogComponentImpl(BoxEditDialogBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * The builder carries only the dialog, and nothing from it is read here.
             */
            private void initialize(final BoxEditDialogBuilder builder) {
                this.boxEditMembersInjector = BoxEditDialogMembersInjector.create(accountRepositoryProvider);
            }

            /**
             * Fills the seeded BoxEditDialog.
             */
            @Override
            public void inject(BoxEditDialog instance) {
                boxEditMembersInjector.injectMembers(instance);
            }
        }

        /**
         * Holds no module field, so build only checks that a dialog was seeded.
         */
        private final class BoxEditDialogBuilder
                extends BoxEditDialogFeatureInjectorModule.Factory.FactoryImpl {

            /**
             * Named fragment, but it holds a BoxEditDialog.
             */
            private BoxEditDialog fragment;

            @Override
            public BoxEditDialogFeatureInjectorModule.Factory
            build() {
                // Throws IllegalStateException if seedInstance was not called.
                if (fragment == null) {
                    throw new IllegalStateException(
                            BoxEditDialog.class.getCanonicalName() + " must be set");
                }
                return new BoxEditDialogComponentImpl(this);
            }

            /**
             * Null is rejected at once with NullPointerException.
             */
            @Override
            public void seedInstance(BoxEditDialog fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-NewLinkFragment subcomponent. Map key NewLinkFragment points to NewLinkFragmentBuilder,
         * which builds this.
         */
        private final class NewLinkFragmentComponentImpl
                implements NewLinkFragmentInjectorModule.Factory {
            /**
             * Seeded NewLinkFragment.
             */
            private Provider<NewLinkFragment> fragmentProvider;
            /**
             * NewLinkView cached per component and shared by BoxSelectPresenter and
             * NewLinkPresenter.
             */
            private Provider<com.selrenia.boxy.features.add.link.NewLinkView> newLinkViewProvider;
            private Provider<BoxSelectPresenter> boxSelectPresenterProvider;
            private Provider<NewLinkPresenter> newLinkPresenterProvider;
            private MembersInjector<NewLinkFragment> newLinkMembersInjector;

            private NewLinkFragmentComponentImpl(NewLinkFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * Like NewBoxFragmentComponentImpl, this reads the activity's homeNavigatorProvider,
             * which is already set when this runs.
             */
            private void initialize(final NewLinkFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // Both presenters below take this one cached view.
                this.newLinkViewProvider =
                        DoubleCheck.provider(NewLinkViewFactory.create(builder.module, fragmentProvider));
                // BoxSelectPresenter is cached per fragment. It is built from the module, this fragment's
                // view, BoxRepository and PreferenceStore.
                this.boxSelectPresenterProvider =
                        DoubleCheck.provider(
                                NewLinkBoxSelectPresenterFactory.create(
                                        builder.module,
                                        newLinkViewProvider,
                                        accountRepositoryProvider,
                                        preferenceStoreProvider));
                // Mixes per-component providers (view, BoxSelectPresenter) with app-level
                // LinkRepository, FetchService and ClipboardManager and the activity's
                // HomeNavigator.
                this.newLinkPresenterProvider =
                        DoubleCheck.provider(
                                NewLinkPresenterFactory.create(
                                        MembersInjectors.<NewLinkPresenter>noOp(),
                                        newLinkViewProvider,
                                        linkRepositoryProvider,
                                        boxSelectPresenterProvider,
                                        fetchServiceProvider,
                                        clipboardManagerProvider,
                                        homeNavigatorProvider));
                // The fragment receives only its presenter.
                this.newLinkMembersInjector =
                        NewLinkFragmentMembersInjector.create(newLinkPresenterProvider);
            }

            /**
             * Fills the seeded NewLinkFragment.
             */
            @Override
            public void inject(NewLinkFragment instance) {
                newLinkMembersInjector.injectMembers(instance);
            }
        }

        /**
         * New per get(), carrying one NewLinkFragment into one component.
         */
        private final class NewLinkFragmentBuilder
                extends NewLinkFragmentInjectorModule.Factory.FactoryImpl {

            private NewLinkModule module;
            private NewLinkFragment fragment;

            @Override
            public NewLinkFragmentInjectorModule.Factory
            build() {
                if (module == null) {
                    this.module = new NewLinkModule();
                }
                // Fails early with the class name when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            NewLinkFragment.class.getCanonicalName() + " must be set");
                }
                return new NewLinkFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(NewLinkFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-LinkEditDialog subcomponent. The dialog needs only the app-wide LinkRepository.
         */
        private final class LinkEditDialogComponentImpl
                implements LinkEditDialogFeatureInjectorModule.Factory {
            /**
             * Fills LinkEditDialog fields with the app-level LinkRepository provider.
             */
            private MembersInjector<LinkEditDialog> dialogMembersInjector;

            private LinkEditDialogComponentImpl(LinkEditDialogBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * Reads nothing from the builder, only the outer LinkRepository provider.
             */
            private void initialize(final LinkEditDialogBuilder builder) {
                this.dialogMembersInjector = LinkEditDialogMembersInjector.create(linkRepositoryProvider);
            }

            /**
             * Fills the seeded LinkEditDialog.
             */
            @Override
            public void inject(LinkEditDialog instance) {
                dialogMembersInjector.injectMembers(instance);
            }
        }

        /**
         * No module field, so build only checks the seeded dialog.
         */
        private final class LinkEditDialogBuilder
                extends LinkEditDialogFeatureInjectorModule.Factory.FactoryImpl {

            private LinkEditDialog dialog;

            @Override
            public LinkEditDialogFeatureInjectorModule.Factory
            build() {
                // Throws IllegalStateException when seedInstance was skipped.
                if (dialog == null) {
                    throw new IllegalStateException(
                            LinkEditDialog.class.getCanonicalName() + " must be set");
                }
                return new LinkEditDialogComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(LinkEditDialog dialog) {
                this.dialog = Preconditions.checkNotNull(dialog);
            }
        }
    }

    /**
     * Builder handed out once per HomeActivity injection by homeActivityFactoryImplProvider.
     */
    private final class HomeActivityComponentBuilder
            extends HomeActivityInjectorModule.Factory.FactoryImpl {

        /**
         * Defaulted in build(); its value reaches HomeView, CurrentBoxManager and the Activity
         * provider.
         */
        private HomeModule module;
        /**
         * Set only by seedInstance and required by build().
         */
        private HomeActivity activity;

        /**
         * A fresh HomeModule is always used, since nothing else assigns module. The seeded
         * activity is required.
         */
        @Override
        public HomeActivityInjectorModule.Factory build() {
            if (module == null) {
                this.module = new HomeModule();
            }
            if (activity == null) {
                throw new IllegalStateException(
                        HomeActivity.class.getCanonicalName() + " must be set");
            }
            return new HomeActivityComponent(this);
        }

        /**
         * Null is rejected with NullPointerException before build can be reached.
         */
        @Override
        public void seedInstance(HomeActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One component per ShareActivity injection. Its fragment map holds a single entry, for
     * ShareFragment.
     */
    private final class ShareActivityComponent
            implements ShareActivityInjectorModule.Factory {
        private Provider<ShareFeatureInjectorModule.Factory.FactoryImpl>
                shareFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> shareFragmentProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;
        /**
         * The only thing ShareActivity receives.
         */
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
        private MembersInjector<ShareActivity> shareActivityMembersInjector;
        /**
         * Seeded ShareActivity, exposed as Activity through ShareActivityFactory.
         */
        private Provider<ShareActivity> shareActivityProvider;
        private Provider<Activity> activityProvider;
        /**
         * Despite its name this yields a ContactListNavigator; SharePresenter receives it.
         */
        private Provider<ContactListNavigator> shareNavigatorProvider;

        private ShareActivityComponent(ShareActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * The suppression covers the raw Provider cast for the fragment builder.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ShareActivityComponentBuilder builder) {
            // Each get() returns a new ShareFragmentBuilder.
            this.shareFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<ShareFeatureInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public ShareFeatureInjectorModule.Factory.FactoryImpl get() {
                            return new ShareFragmentBuilder();
                        }
                    };
            // Raw cast so the builder provider fits the map's value type.
            this.shareFragmentProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) shareFragmentFactoryImplProvider;
            // The single key, ShareFragment, is the type ShareFragmentBuilder's seedInstance
            // accepts. The argument 1 matches.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                                    builder(1)
                            .put(ShareFragment.class, shareFragmentProvider)
                            .build();
            // Must follow the map it captures.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // Created before the activity provider because it needs only fragmentInjector.
            this.shareActivityMembersInjector =
                    ShareActivityMembersInjector.create(fragmentInjector);
            // build() has already rejected a missing activity.
            this.shareActivityProvider = InstanceFactory.create(builder.activity);
            // Cached Activity view of the seeded ShareActivity from ShareActivityModule.
            this.activityProvider =
                    DoubleCheck.provider(
                            ShareActivityFactory.create(
                                    builder.module, shareActivityProvider));
            // Must be assigned before any ShareFragment component is built, which happens only
            // after this method returns.
            this.shareNavigatorProvider = DoubleCheck.provider(ContactListNavigatorFactory.create(activityProvider));
        }

        /**
         * Fills the seeded ShareActivity.
         */
        @Override
        public void inject(ShareActivity instance) {
            shareActivityMembersInjector.injectMembers(instance);
        }

        /**
         * One component per ShareFragment injection; it caches view, presenter, subject, click
         * manager and two adapters.
         */
        private final class ShareFragmentComponentImpl
                implements ShareFeatureInjectorModule.Factory {
            private Provider<ShareFragment> fragmentProvider;
            private Provider<ShareView> shareViewProvider;
            private Provider<SharePresenter> sharePresenterProvider;
            /**
             * Cached subject of ShareContactItemEvent shared by the click manager and the
             * fragment.
             */
            private Provider<io.reactivex.subjects.PublishSubject<ShareContactItemEvent>>
                    shareEventSubjectProvider;
            private Provider<ShareClickManager> shareClickManagerProvider;
            private Provider<ShareWithAdapter> shareWithAdapterProvider;
            private Provider<ShareContactAdapter>
                    shareContactAdapterProvider;
            private MembersInjector<ShareFragment>
                    fragmentMembersInjector;

            private ShareFragmentComponentImpl(ShareFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final ShareFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // ShareView cached per component from ShareModule.
                this.shareViewProvider =
                        DoubleCheck.provider(
                                ShareViewFactory.create(builder.module, fragmentProvider));
                // Mixes this component's view with app-level FirebaseUserRepository and
                // ContactRepository and the activity's ContactListNavigator.
                this.sharePresenterProvider =
                        DoubleCheck.provider(
                                SharePresenterFactory.create(
                                        MembersInjectors.<SharePresenter>noOp(),
                                        shareViewProvider,
                                        firebaseRepositoryProvider,
                                        contactRepositoryProvider,
                                        shareNavigatorProvider));
                // Cached subject from ShareModule.
                this.shareEventSubjectProvider =
                        DoubleCheck.provider(
                                ShareSubjectFactory.create(builder.module));
                // No-op members injector; the subject arrives through the factory.
                this.shareClickManagerProvider =
                        DoubleCheck.provider(
                                ShareClickManagerFactory.create(
                                        MembersInjectors.<ShareClickManager>noOp(),
                                        shareEventSubjectProvider));
                // ShareWithAdapter and ShareContactAdapter differ only in their factory. Both take
                // the shared click manager.
                this.shareWithAdapterProvider =
                        DoubleCheck.provider(
                                ShareWithAdapterFactory.create(
                                        MembersInjectors.<ShareWithAdapter>noOp(),
                                        shareClickManagerProvider));
                // Shares the cached ShareClickManager with ShareWithAdapter.
                this.shareContactAdapterProvider =
                        DoubleCheck.provider(
                                ShareContactAdapterFactory.create(
                                        MembersInjectors.<ShareContactAdapter>noOp(),
                                        shareClickManagerProvider));
                // Both adapters and the subject are cached here, so the fragment holds the same
                // objects the click manager feeds.
                this.fragmentMembersInjector =
                        ShareFragmentMembersInjector.create(
                                sharePresenterProvider,
                                shareWithAdapterProvider,
                                shareContactAdapterProvider,
                                shareEventSubjectProvider);
            }

            /**
             * Fills the seeded ShareFragment.
             */
            @Override
            public void inject(ShareFragment instance) {
                fragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * New per get(); the module always defaults.
         */
        private final class ShareFragmentBuilder
                extends ShareFeatureInjectorModule.Factory.FactoryImpl {

            private ShareModule module;
            private ShareFragment fragment;

            @Override
            public ShareFeatureInjectorModule.Factory build() {
                if (module == null) {
                    this.module = new ShareModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            ShareFragment.class.getCanonicalName() + " must be set");
                }
                return new ShareFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(ShareFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * New per get() of shareActivityFactoryImplProvider.
     */
    private final class ShareActivityComponentBuilder
            extends ShareActivityInjectorModule.Factory.FactoryImpl {

        private ShareActivityModule module;
        private ShareActivity activity;

        /**
         * Defaults ShareActivityModule and requires the seeded activity.
         */
        @Override
        public ShareActivityInjectorModule.Factory build() {
            if (module == null) {
                this.module = new ShareActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(
                        ShareActivity.class.getCanonicalName() + " must be set");
            }
            return new ShareActivityComponent(this);
        }

        /**
         * Null is rejected with NullPointerException.
         */
        @Override
        public void seedInstance(ShareActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One component per SplashScreenActivity injection. Two of its fragment types share the simple
     * name SplashFragment and differ only by package, so the factory one is written out in full
     * wherever it appears.
     */
    private final class SplashScreenActivityComponent
            implements SplashScreenActivityInjectorModule.Factory {
        private Provider<UsernameFragmentInjectorModule.Factory.FactoryImpl>
                usernameFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> usernameFragmentFactoryProvider;
        private Provider<FactorySplashFragmentInjectorModule.Factory.FactoryImpl>
                factorySplashFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> factorySplashFragmentFactoryProvider;
        private Provider<UsernameSplashFragmentInjectorModule.Factory.FactoryImpl>
                usernameSplashFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> usernameSplashFragmentFactoryProvider;
        private Provider<BoxSplashFragmentInjectorModule.Factory.FactoryImpl>
                boxSplashFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> boxSplashFragmentFactoryProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;
        /**
         * Passed with PreferenceStore to the activity's injector.
         */
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
        private MembersInjector<SplashScreenActivity> splashScreenActivityMembersInjector;
        private Provider<SplashScreenActivity> splashScreenActivityProvider;
        /**
         * Cached navigator built on the seeded activity; all four splash presenters receive it.
         */
        private Provider<SplashScreenNavigator> splashScreenNavigatorProvider;
        /**
         * UsernamePresenter is the only consumer shown.
         */
        private Provider<UsernameGenerator> usernameGeneratorProvider;
        /**
         * Not cached. DataInitializer and UsernameSplashPresenter each hold this provider.
         */
        private Provider<SessionCleaner> sessionCleanerProvider;
        /**
         * The seeded activity as Activity; DataInitializer is its only consumer.
         */
        private Provider<Activity> activityProvider;
        private Provider<DataInitializer> dataInitializerProvider;

        private SplashScreenActivityComponent(SplashScreenActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * The suppression covers the four raw Provider casts below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SplashScreenActivityComponentBuilder builder) {
            // Each get() returns a new UsernameFragmentBuilder.
            this.usernameFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<UsernameFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public UsernameFragmentInjectorModule.Factory.FactoryImpl get() {
                            return new UsernameFragmentBuilder();
                        }
                    };
            this.usernameFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) usernameFragmentFactoryImplProvider;
            // Each get() returns a new FactorySplashFragmentBuilder.
            this.factorySplashFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<FactorySplashFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public FactorySplashFragmentInjectorModule.Factory.FactoryImpl
                                get() {
                            return new FactorySplashFragmentBuilder();
                        }
                    };
            this.factorySplashFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) factorySplashFragmentFactoryImplProvider;
            // Each get() returns a new UsernameSplashFragmentBuilder.
            this.usernameSplashFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<UsernameSplashFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public UsernameSplashFragmentInjectorModule.Factory.FactoryImpl
                                get() {
                            return new UsernameSplashFragmentBuilder();
                        }
                    };
            this.usernameSplashFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) usernameSplashFragmentFactoryImplProvider;
            // Each get() returns a new BoxSplashFragmentBuilder.
            this.boxSplashFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<BoxSplashFragmentInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public BoxSplashFragmentInjectorModule.Factory.FactoryImpl
                                get() {
                            return new BoxSplashFragmentBuilder();
                        }
                    };
            this.boxSplashFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) boxSplashFragmentFactoryImplProvider;
            // Keys must match each builder's seedInstance type. UsernameFragmentBuilder takes
            // UsernameFragment, FactorySplashFragmentBuilder factory.SplashFragment,
            // UsernameSplashFragmentBuilder UsernameSplashFragment and BoxSplashFragmentBuilder
            // box.SplashFragment. The argument 4 matches the entries.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                                    builder(4)
                            .put(UsernameFragment.class, usernameFragmentFactoryProvider)
                            .put(com.selrenia.boxy.features.splashscreen.factory.SplashFragment.class, factorySplashFragmentFactoryProvider)
                            .put(UsernameSplashFragment.class, usernameSplashFragmentFactoryProvider)
                            .put(SplashFragment.class, boxSplashFragmentFactoryProvider)
                            .build();
            // Must follow the map it captures.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // The activity receives PreferenceStore and the fragment injector; both are assigned
            // by this point.
            this.splashScreenActivityMembersInjector =
                    SplashScreenActivityMembersInjector.create(
                            preferenceStoreProvider, fragmentInjector);
            // build() has already checked the activity.
            this.splashScreenActivityProvider = InstanceFactory.create(builder.activity);
            this.splashScreenNavigatorProvider =
                    DoubleCheck.provider(
                            SplashScreenNavigatorFactory.create(splashScreenActivityProvider));
            // No dependencies; cached per component.
            this.usernameGeneratorProvider = DoubleCheck.provider(UsernameGeneratorFactory.create());
            // Built from the same five app-level providers that the FactorySplashFragment and
            // SignIn components use for their own SessionCleaner providers.
            this.sessionCleanerProvider =
                    SessionCleanerFactory.create(
                            firebaseRepositoryProvider,
                            accountRepositoryProvider,
                            contactRepositoryProvider,
                            linkRepositoryProvider,
                            preferenceStoreProvider);
            // Cached Activity view of the seeded SplashScreenActivity from SplashActivityModule.
            this.activityProvider =
                    DoubleCheck.provider(
                            SplashActivityFactory.create(
                                    builder.module, splashScreenActivityProvider));
            // DataInitializer is cached per activity. factory.SplashPresenter and UsernameSplashPresenter
            // in the same activity therefore share one instance. It needs eight providers, all assigned
            // above.
            this.dataInitializerProvider =
                    DoubleCheck.provider(
                            DataInitializerFactory.create(
                                    builder.module,
                                    linkRepositoryProvider,
                                    sessionCleanerProvider,
                                    accountRepositoryProvider,
                                    preferenceStoreProvider,
                                    activityProvider,
                                    fetchServiceProvider,
                                    firebaseRepositoryProvider));
        }

        /**
         * Fills the seeded SplashScreenActivity.
         */
        @Override
        public void inject(SplashScreenActivity instance) {
            splashScreenActivityMembersInjector.injectMembers(instance);
        }

        /**
         * Per-UsernameFragment subcomponent. Map key UsernameFragment points to
         * UsernameFragmentBuilder, which builds this.
         */
        private final class UsernameFragmentComponentImpl
                implements UsernameFragmentInjectorModule.Factory {
            /**
             * Seeded UsernameFragment; both the view and the Fragment-typed provider wrap it.
             */
            private Provider<UsernameFragment> fragmentProvider;
            private Provider<UsernameView> usernameViewProvider;
            /**
             * The same UsernameFragment seen as a support Fragment through SplashFragmentFactory;
             * UsernameManager is its only consumer.
             */
            private Provider<Fragment> supportFragmentProvider;
            private Provider<UsernameManager> usernameManagerProvider;
            private Provider<UsernamePresenter> usernamePresenterProvider;
            private MembersInjector<UsernameFragment> usernameFragmentMembersInjector;

            private UsernameFragmentComponentImpl(UsernameFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * Reads the activity's navigator and UsernameGenerator, both cached one level up.
             */
            private void initialize(final UsernameFragmentBuilder builder) {
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // UsernameView cached per component from SplashFragmentModule.
                this.usernameViewProvider =
                        DoubleCheck.provider(UsernameViewFactory.create(builder.module, fragmentProvider));
                // Must be assigned before usernameManagerProvider, which captures it.
                this.supportFragmentProvider =
                        DoubleCheck.provider(SplashFragmentFactory.create(builder.module, fragmentProvider));
                // UsernameManager is cached per fragment and built from that Fragment view,
                // FirebaseUserRepository and settingsProvider.
                this.usernameManagerProvider =
                        DoubleCheck.provider(
                                UsernameManagerFactory.create(
                                        supportFragmentProvider,
                                        firebaseRepositoryProvider,
                                        settingsProvider));
                // The presenter gets the cached view and UsernameManager, the activity's navigator
                // and generator, and settingsProvider.
                this.usernamePresenterProvider =
                        DoubleCheck.provider(
                                UsernamePresenterFactory.create(
                                        MembersInjectors.<UsernamePresenter>noOp(),
                                        usernameViewProvider,
                                        splashScreenNavigatorProvider,
                                        usernameManagerProvider,
                                        usernameGeneratorProvider,
                                        settingsProvider));
                // The fragment receives only its presenter.
                this.usernameFragmentMembersInjector =
                        UsernameFragmentMembersInjector.create(usernamePresenterProvider);
            }

            /**
             * Fills the seeded UsernameFragment.
             */
            @Override
            public void inject(UsernameFragment instance) {
                usernameFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * New per get(); the module always defaults to SplashFragmentModule.
         */
        private final class UsernameFragmentBuilder
                extends UsernameFragmentInjectorModule.Factory.FactoryImpl {

            private SplashFragmentModule module;
            private UsernameFragment fragment;

            @Override
            public UsernameFragmentInjectorModule.Factory
            build() {
                if (module == null) {
                    this.module = new SplashFragmentModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            UsernameFragment.class.getCanonicalName() + " must be set");
                }
                return new UsernameFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(UsernameFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-factory.SplashFragment subcomponent. Its map key points to FactorySplashFragmentBuilder,
         * which builds this.
         */
        private final class FactorySplashFragmentComponentImpl
                implements FactorySplashFragmentInjectorModule.Factory {
            /**
             * Fully qualified because the box package's SplashFragment is the one imported.
             */
            private Provider<com.selrenia.boxy.features.splashscreen.factory.SplashFragment> fragmentProvider;
            /**
             * Despite its name this yields the factory package's SplashView.
             */
            private Provider<com.selrenia.boxy.features.splashscreen.factory.SplashView> welcomeViewProvider;
            /**
             * Fragment-level SessionCleaner provider, separate from the activity's, uncached, and
             * used only by this presenter.
             */
            private Provider<SessionCleaner> welcomeSessionCleanerProvider;
            /**
             * Despite its name this yields the factory package's SplashPresenter.
             */
            private Provider<com.selrenia.boxy.features.splashscreen.factory.SplashPresenter> welcomePresenterProvider;
            private MembersInjector<com.selrenia.boxy.features.splashscreen.factory.SplashFragment> welcomeFragmentMembersInjector;

            private FactorySplashFragmentComponentImpl(FactorySplashFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * Reads the activity's navigator and DataInitializer, so those must exist first; the
             * activity's initialize has returned before this runs.
             */
            private void initialize(final FactorySplashFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // View cached per component from SplashFragmentModule.
                this.welcomeViewProvider =
                        DoubleCheck.provider(FactorySplashViewFactory.create(builder.module, fragmentProvider));
                // Must come before the presenter provider, which captures it.
                this.welcomeSessionCleanerProvider =
                        SessionCleanerFactory.create(
                                firebaseRepositoryProvider,
                                accountRepositoryProvider,
                                contactRepositoryProvider,
                                linkRepositoryProvider,
                                preferenceStoreProvider);
                // Receives the activity's cached DataInitializer, so it shares that instance with
                // UsernameSplashPresenter.
                this.welcomePresenterProvider =
                        DoubleCheck.provider(
                                SplashScreenPresenterFactory.create(
                                        MembersInjectors.<com.selrenia.boxy.features.splashscreen.factory.SplashPresenter>noOp(),
                                        welcomeViewProvider,
                                        splashScreenNavigatorProvider,
                                        welcomeSessionCleanerProvider,
                                        dataInitializerProvider,
                                        settingsProvider,
                                        preferenceStoreProvider));
                // The imported SplashFragmentMembersInjector is the factory package's, matching
                // this fragment type.
                this.welcomeFragmentMembersInjector =
                        SplashFragmentMembersInjector.create(welcomePresenterProvider);
            }

            /**
             * Fills the fields of the seeded factory.SplashFragment.
             */
            @Override
            public void inject(com.selrenia.boxy.features.splashscreen.factory.SplashFragment instance) {
                welcomeFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * Builder for factory.SplashFragment injections. It uses the same module type as the other splash
         * fragments.
         */
        private final class FactorySplashFragmentBuilder
                extends FactorySplashFragmentInjectorModule.Factory.FactoryImpl {

            /**
             * Defaulted in build(); the view factory receives it.
             */
            private SplashFragmentModule module;
            private com.selrenia.boxy.features.splashscreen.factory.SplashFragment fragment;

            @Override
            public FactorySplashFragmentInjectorModule.Factory
            build() {
                if (module == null) {
                    this.module = new SplashFragmentModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            com.selrenia.boxy.features.splashscreen.factory.SplashFragment.class.getCanonicalName() + " must be set");
                }
                return new FactorySplashFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(com.selrenia.boxy.features.splashscreen.factory.SplashFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-UsernameSplashFragment subcomponent. Its map key points to
         * UsernameSplashFragmentBuilder, which builds this.
         */
        private final class UsernameSplashFragmentComponentImpl
                implements UsernameSplashFragmentInjectorModule.Factory {
            private Provider<UsernameSplashFragment> fragmentProvider;
            /**
             * Despite its name this yields a UsernameSplashView.
             */
            private Provider<UsernameSplashView> loadingViewProvider;
            /**
             * Despite its name this yields a UsernameSplashPresenter.
             */
            private Provider<UsernameSplashPresenter> loadingPresenterProvider;
            private MembersInjector<UsernameSplashFragment> usernameSplashFragmentMembersInjector;

            private UsernameSplashFragmentComponentImpl(UsernameSplashFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * Reads activity-level providers (navigator, SessionCleaner, DataInitializer), all
             * assigned before this runs.
             */
            private void initialize(final UsernameSplashFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // View cached per component.
                this.loadingViewProvider =
                        DoubleCheck.provider(UsernameSplashViewFactory.create(builder.module, fragmentProvider));
                // Unlike the factory presenter, this one uses the activity's
                // sessionCleanerProvider rather than a fragment-level one.
                this.loadingPresenterProvider =
                        DoubleCheck.provider(
                                UsernameSplashPresenterFactory.create(
                                        MembersInjectors.<UsernameSplashPresenter>noOp(),
                                        loadingViewProvider,
                                        splashScreenNavigatorProvider,
                                        accountRepositoryProvider,
                                        sessionCleanerProvider,
                                        firebaseRepositoryProvider,
                                        dataInitializerProvider,
                                        settingsProvider,
                                        preferenceStoreProvider));
                // The fragment receives only its presenter.
                this.usernameSplashFragmentMembersInjector =
                        UsernameSplashFragmentMembersInjector.create(loadingPresenterProvider);
            }

            /**
             * Fills the fields of the seeded UsernameSplashFragment.
             */
            @Override
            public void inject(UsernameSplashFragment instance) {
                usernameSplashFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * Builder for UsernameSplashFragment injections. The module defaults and the fragment is
         * required.
         */
        private final class UsernameSplashFragmentBuilder
                extends UsernameSplashFragmentInjectorModule.Factory.FactoryImpl {

            /**
             * Defaulted in build(); the view factory receives it.
             */
            private SplashFragmentModule module;
            private UsernameSplashFragment fragment;

            @Override
            public UsernameSplashFragmentInjectorModule.Factory
            build() {
                if (module == null) {
                    this.module = new SplashFragmentModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            UsernameSplashFragment.class.getCanonicalName() + " must be set");
                }
                return new UsernameSplashFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(UsernameSplashFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-box.SplashFragment subcomponent. Its map key points to BoxSplashFragmentBuilder,
         * which builds this.
         */
        private final class BoxSplashFragmentComponentImpl
                implements BoxSplashFragmentInjectorModule.Factory {
            /**
             * Injector for the box package's SplashPresenter, given to the presenter factory
             * rather than to the fragment.
             */
            private MembersInjector<SplashPresenter> syncPresenterMembersInjector;
            private Provider<SplashFragment> fragmentProvider;
            /**
             * Despite its name this yields the box package's SplashView.
             */
            private Provider<SplashView> syncViewProvider;
            /**
             * Despite its name this yields the box package's SplashPresenter.
             */
            private Provider<SplashPresenter> syncPresenterProvider;
            private MembersInjector<SplashFragment> splashFragmentMembersInjector;

            private BoxSplashFragmentComponentImpl(BoxSplashFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final BoxSplashFragmentBuilder builder) {
                // Built first because the presenter factory below takes it. It fills box.SplashPresenter
                // fields from BoxRepository and Syncable.
                this.syncPresenterMembersInjector =
                        SplashPresenterMembersInjector.create(
                                accountRepositoryProvider, syncableProvider);
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // View cached per component from SplashFragmentModule.
                this.syncViewProvider =
                        DoubleCheck.provider(BoxSplashViewFactory.create(builder.module, fragmentProvider));
                // The only presenter here whose factory gets a real members injector and the app
                // Context, so BoxRepository and Syncable fields are filled after construction.
                this.syncPresenterProvider =
                        DoubleCheck.provider(
                                com.selrenia.boxy.features.splashscreen.box.PresenterFactory.create(
                                        syncPresenterMembersInjector,
                                        contextProvider,
                                        syncViewProvider,
                                        preferenceStoreProvider,
                                        splashScreenNavigatorProvider));
                // Written out in full because the imported SplashFragmentMembersInjector belongs
                // to the factory package.
                this.splashFragmentMembersInjector =
                        com.selrenia.boxy.features.splashscreen.box.SplashFragmentMembersInjector.create(syncPresenterProvider);
            }

            /**
             * Fills the fields of the seeded box.SplashFragment.
             */
            @Override
            public void inject(SplashFragment instance) {
                splashFragmentMembersInjector.injectMembers(instance);
            }
        }

        /**
         * Builder for box.SplashFragment injections. The module defaults and the fragment is required.
         */
        private final class BoxSplashFragmentBuilder
                extends BoxSplashFragmentInjectorModule.Factory.FactoryImpl {

            /**
             * Defaulted in build(); the view factory receives it.
             */
            private SplashFragmentModule module;
            private SplashFragment fragment;

            @Override
            public BoxSplashFragmentInjectorModule.Factory
            build() {
                if (module == null) {
                    this.module = new SplashFragmentModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            SplashFragment.class.getCanonicalName()
                                    + " must be set");
                }
                return new BoxSplashFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(SplashFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * New per get() of splashScreenActivityFactoryImplProvider.
     */
    private final class SplashScreenActivityComponentBuilder
            extends SplashScreenActivityInjectorModule.Factory.FactoryImpl {

        private SplashActivityModule module;
        private SplashScreenActivity activity;

        /**
         * Defaults SplashActivityModule and requires the seeded activity.
         */
        @Override
        public SplashScreenActivityInjectorModule.Factory build() {
            if (module == null) {
                this.module = new SplashActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(
                        SplashScreenActivity.class.getCanonicalName() + " must be set");
            }
            return new SplashScreenActivityComponent(this);
        }

        /**
         * Null is rejected with NullPointerException.
         */
        @Override
        public void seedInstance(SplashScreenActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One component per ContactListActivity injection, with SignInFragment and ContactFragment in
     * its fragment map.
     */
    private final class ContactListActivityComponent
            implements ContactListActivityInjectorModule.Factory {
        private Provider<SignInFeatureInjectorModule.Factory.FactoryImpl>
                signInFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> signInFragmentFactoryProvider;
        private Provider<ContactFeatureInjectorModule.Factory.FactoryImpl>
                contactFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> contactFragmentFactoryProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
        private Provider<ContactListActivity> contactListActivityProvider;
        private Provider<Activity> activityProvider;
        /**
         * Cached handler built on the Activity provider; the activity injector receives it.
         */
        private Provider<InvitationResponseHandler> invitationResponseHandlerProvider;
        private MembersInjector<ContactListActivity> membersInjector;
        /**
         * Cached InvitationSharer; ContactFragment receives it through its subcomponent.
         */
        private Provider<InvitationSharer> invitationSharerProvider;

        private ContactListActivityComponent(ContactListActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * The suppression covers the two raw Provider casts below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ContactListActivityComponentBuilder builder) {
            // Each get() returns a new SignInFragmentBuilder.
            this.signInFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<SignInFeatureInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public SignInFeatureInjectorModule.Factory.FactoryImpl
                                get() {
                            return new SignInFragmentBuilder();
                        }
                    };
            this.signInFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) signInFragmentFactoryImplProvider;
            // Each get() returns a new ContactFragmentBuilder.
            this.contactFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<ContactFeatureInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public ContactFeatureInjectorModule.Factory.FactoryImpl get() {
                            return new ContactFragmentBuilder();
                        }
                    };
            this.contactFragmentFactoryProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) contactFragmentFactoryImplProvider;
            // SignInFragment maps to SignInFragmentBuilder and ContactFragment to
            // ContactFragmentBuilder. Each key must match its builder's seedInstance type. The
            // argument 2 matches the entries.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                                    builder(2)
                            .put(SignInFragment.class, signInFragmentFactoryProvider)
                            .put(ContactFragment.class, contactFragmentFactoryProvider)
                            .build();
            // Must follow the map it captures.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // build() has already checked the activity.
            this.contactListActivityProvider = InstanceFactory.create(builder.activity);
            // Exposes the seeded ContactListActivity as Activity. The invitation handler,
            // invitation sharer, AppInviteLauncher and AddContactNavigator all build on it.
            this.activityProvider =
                    DoubleCheck.provider(
                            ContactListActivityFactory.create(
                                    builder.module, contactListActivityProvider));
            // Needs the Activity provider assigned just above.
            this.invitationResponseHandlerProvider =
                    DoubleCheck.provider(InvitationResponseHandlerFactory.create(activityProvider));
            // AuthCheckerFactory.create() is passed inline rather than kept in a field; nothing
            // here caches what it returns.
            this.membersInjector =
                    ContactListActivity_MembersInjector.create(
                            fragmentInjector,
                            AuthCheckerFactory.create(),
                            settingsProvider,
                            preferenceStoreProvider,
                            invitationResponseHandlerProvider);
            // Assigned after the activity injector, which does not use it. ContactFragment
            // components read it only once they are built.
            this.invitationSharerProvider =
                    DoubleCheck.provider(
                            InvitationSharerFactory.create(
                                    activityProvider,
                                    preferenceStoreProvider,
                                    firebaseRepositoryProvider));
        }

        /**
         * Fills the seeded ContactListActivity.
         */
        @Override
        public void inject(ContactListActivity instance) {
            membersInjector.injectMembers(instance);
        }

        /**
         * One component per ContactFragment injection; it caches view, invite launcher, navigator,
         * presenter, subject, click hook and adapter.
         */
        private final class ContactFragmentComponentImpl
                implements ContactFeatureInjectorModule.Factory {
            private Provider<ContactFragment> fragmentProvider;
            private Provider<ContactView> contactViewProvider;
            private Provider<AppInviteLauncher>
                    appInviteLauncherProvider;
            private Provider<AddContactNavigator>
                    addContactNavigatorProvider;
            private Provider<ContactListPresenter>
                    presenterProvider;
            private Provider<io.reactivex.subjects.PublishSubject<ContactItemEvent>>
                    contactItemEventSubjectProvider;
            private Provider<ContactClickHook> contactClickHookProvider;
            private Provider<ContactAdapter> contactAdapterProvider;
            private MembersInjector<ContactFragment> fragmentMembersInjector;

            private ContactFragmentComponentImpl(ContactFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final ContactFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // ContactView cached per component from ContactModule.
                this.contactViewProvider =
                        DoubleCheck.provider(
                                ContactViewFactory.create(
                                        builder.module, fragmentProvider));
                // AppInviteLauncher is built on the activity-level Activity, not on this
                // fragment.
                this.appInviteLauncherProvider =
                        DoubleCheck.provider(
                                AppInviteLauncherFactory.create(
                                        builder.module, settingsProvider, activityProvider));
                // Built on the activity's Activity provider through ContactModule.
                this.addContactNavigatorProvider =
                        DoubleCheck.provider(
                                AddContactNavigatorFactory.create(
                                        builder.module, activityProvider));
                // Seven constructor providers. Only the view, AppInviteLauncher and navigator
                // are fragment-scoped.
                this.presenterProvider =
                        DoubleCheck.provider(
                                ContactListPresenterFactory.create(
                                        MembersInjectors.<ContactListPresenter>noOp(),
                                        contactViewProvider,
                                        firebaseRepositoryProvider,
                                        settingsProvider,
                                        appInviteLauncherProvider,
                                        preferenceStoreProvider,
                                        addContactNavigatorProvider));
                // Cached subject of ContactItemEvent shared by ContactClickHook and the fragment.
                this.contactItemEventSubjectProvider =
                        DoubleCheck.provider(
                                ContactEventsFactory.create(builder.module));
                // No-op members injector; the subject arrives through the factory.
                this.contactClickHookProvider =
                        DoubleCheck.provider(
                                ContactClickHookFactory.create(
                                        MembersInjectors.<ContactClickHook>noOp(),
                                        contactItemEventSubjectProvider));
                // Adapter built only from the cached click hook.
                this.contactAdapterProvider =
                        DoubleCheck.provider(
                                ContactAdapterFactory.create(
                                        MembersInjectors.<ContactAdapter>noOp(),
                                        contactClickHookProvider));
                // Mixes this component's presenter, adapter and subject with the activity's
                // InvitationSharer.
                this.fragmentMembersInjector =
                        ContactFragmentMembersInjector.create(
                                presenterProvider,
                                invitationSharerProvider,
                                contactAdapterProvider,
                                contactItemEventSubjectProvider);
            }

            /**
             * Fills the seeded ContactFragment.
             */
            @Override
            public void inject(ContactFragment instance) {
                fragmentMembersInjector.injectMembers(instance);
            }
        }

        private final class ContactFragmentBuilder
                extends ContactFeatureInjectorModule.Factory.FactoryImpl {

            private ContactModule module;
            private ContactFragment fragment;

            @Override
            public ContactFeatureInjectorModule.Factory build() {
                // A fresh ContactModule is always used, since nothing else assigns module.
                if (module == null) {
                    this.module = new ContactModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            ContactFragment.class.getCanonicalName() + " must be set");
                }
                return new ContactFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(ContactFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Per-SignInFragment subcomponent. Map key SignInFragment points to SignInFragmentBuilder,
         * which builds this.
         */
        private final class SignInFragmentComponentImpl
                implements SignInFeatureInjectorModule.Factory {
            private Provider<SignInFragment> fragmentProvider;
            private Provider<SignInView> signInViewProvider;
            /**
             * Built by SignInUsernameManagerFactory, a different factory from the splash flow's
             * UsernameManagerFactory, and it takes the SignInFragment directly.
             */
            private Provider<UsernameManager> usernameManagerProvider;
            private Provider<SessionCleaner> sessionCleanerProvider;
            private MembersInjector<FirebaseAccountManager> firebaseAccountManagerMembersInjector;
            private Provider<FirebaseAccountManager> firebaseAccountManagerProvider;
            private Provider<SignInPresenter> signInPresenterProvider;
            private MembersInjector<SignInFragment> signInFragmentMembersInjector;

            private SignInFragmentComponentImpl(SignInFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            /**
             * Reads only app-level providers besides its own.
             */
            private void initialize(final SignInFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // SignInView cached per component from SignInFragmentModule.
                this.signInViewProvider =
                        DoubleCheck.provider(SignInViewFactory.create(builder.module, fragmentProvider));
                // Must be assigned before the presenter, which captures it.
                this.usernameManagerProvider =
                        DoubleCheck.provider(
                                SignInUsernameManagerFactory.create(
                                        builder.module,
                                        firebaseRepositoryProvider,
                                        settingsProvider,
                                        fragmentProvider));
                // Not cached. The FirebaseAccountManager injector and the presenter both hold this
                // provider, so each get() asks the factory again.
                this.sessionCleanerProvider =
                        SessionCleanerFactory.create(
                                firebaseRepositoryProvider,
                                accountRepositoryProvider,
                                contactRepositoryProvider,
                                linkRepositoryProvider,
                                preferenceStoreProvider);
                // Fills FirebaseAccountManager fields from PreferenceStore and the uncached
                // SessionCleaner provider.
                this.firebaseAccountManagerMembersInjector =
                        FirebaseAccountManagerMembersInjector.create(preferenceStoreProvider, sessionCleanerProvider);
                // FirebaseAccountManager is not wrapped in DoubleCheck either, so nothing here caches
                // it.
                this.firebaseAccountManagerProvider =
                        FirebaseAccountManagerFactory.create(firebaseAccountManagerMembersInjector, settingsProvider);
                // The presenter receives FirebaseAccountManager and SessionCleaner through
                // uncached providers, so each get() it makes asks those factories again.
                this.signInPresenterProvider =
                        DoubleCheck.provider(
                                SignInPresenterFactory.create(
                                        MembersInjectors.<SignInPresenter>noOp(),
                                        signInViewProvider,
                                        usernameManagerProvider,
                                        firebaseRepositoryProvider,
                                        firebaseAccountManagerProvider,
                                        settingsProvider,
                                        preferenceStoreProvider,
                                        sessionCleanerProvider));
                // The fragment receives only its presenter.
                this.signInFragmentMembersInjector =
                        SignInFragmentMembersInjector.create(signInPresenterProvider);
            }

            /**
             * Fills the seeded SignInFragment.
             */
            @Override
            public void inject(SignInFragment instance) {
                signInFragmentMembersInjector.injectMembers(instance);
            }
        }

        private final class SignInFragmentBuilder
                extends SignInFeatureInjectorModule.Factory.FactoryImpl {

            private SignInFragmentModule module;
            private SignInFragment fragment;

            @Override
            public SignInFeatureInjectorModule.Factory build() {
                // A fresh SignInFragmentModule is always used, since nothing else assigns module.
                if (module == null) {
                    this.module = new SignInFragmentModule();
                }
                if (fragment == null) {
                    // Throws IllegalStateException when no fragment was seeded.
                    throw new IllegalStateException(
                            SignInFragment.class.getCanonicalName() + " must be set");
                }
                return new SignInFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(SignInFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * New per get() of contactListActivityFactoryImplProvider.
     */
    private final class ContactListActivityComponentBuilder
            extends ContactListActivityInjectorModule.Factory.FactoryImpl {

        private ContactListActivityModule module;
        private ContactListActivity activity;

        /**
         * Defaults ContactListActivityModule and requires the seeded activity.
         */
        @Override
        public ContactListActivityInjectorModule.Factory
        build() {
            if (module == null) {
                this.module = new ContactListActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(
                        ContactListActivity.class.getCanonicalName() + " must be set");
            }
            return new ContactListActivityComponent(this);
        }

        /**
         * Null is rejected with NullPointerException.
         */
        @Override
        public void seedInstance(ContactListActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * One component per ExploreActivity injection, with only ExploreFragment in its fragment map.
     */
    private final class ExploreActivityComponent
            implements ExploreActivityInjectorModule.Factory {
        private Provider<ExploreFeatureInjectorModule.Factory.FactoryImpl>
                exploreFragmentFactoryImplProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>> exploreFragmentProvider;
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorMap;
        private Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;
        private Provider<ExploreActivity> exploreActivityProvider;
        private Provider<Activity> activityProvider;
        private Provider<UrlNavigator> urlNavigatorProvider;
        private MembersInjector<ExploreActivity> exploreActivityInjector;

        private ExploreActivityComponent(ExploreActivityComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        /**
         * The suppression covers the raw Provider cast below.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ExploreActivityComponentBuilder builder) {
            // Each get() returns a new ExploreFragmentBuilder.
            this.exploreFragmentFactoryImplProvider =
                    new com.selrenia.boxy.di.Factory<ExploreFeatureInjectorModule.Factory.FactoryImpl>() {
                        @Override
                        public ExploreFeatureInjectorModule.Factory.FactoryImpl get() {
                            return new ExploreFragmentBuilder();
                        }
                    };
            this.exploreFragmentProvider =
                    (Provider<AndroidInjector.Factory<? extends Fragment>>) (Provider) exploreFragmentFactoryImplProvider;
            // The single key, ExploreFragment, is the type ExploreFragmentBuilder's seedInstance
            // accepts. The argument 1 matches.
            this.fragmentInjectorMap =
                    MapProviderFactory
                            .<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                                    builder(1)
                            .put(ExploreFragment.class, exploreFragmentProvider)
                            .build();
            // Must follow the map it captures.
            this.fragmentInjector = DispatchingAndroidInjector_Factory.create(fragmentInjectorMap);
            // build() has already checked the activity.
            this.exploreActivityProvider = InstanceFactory.create(builder.activity);
            // Cached Activity view of the seeded ExploreActivity from ExploreActivityModule.
            this.activityProvider =
                    DoubleCheck.provider(
                            ExploreActivityFactory.create(
                                    builder.module, exploreActivityProvider));
            // A separate UrlNavigator from HomeActivityComponent's, built on this activity.
            this.urlNavigatorProvider =
                    DoubleCheck.provider(UrlNavigatorFactory.create(activityProvider));
            // The activity receives the fragment injector and its UrlNavigator.
            this.exploreActivityInjector =
                    ExploreActivityMembersInjector.create(fragmentInjector, urlNavigatorProvider);
        }

        /**
         * Fills the seeded ExploreActivity.
         */
        @Override
        public void inject(ExploreActivity instance) {
            exploreActivityInjector.injectMembers(instance);
        }

        /**
         * One component per ExploreFragment injection; it caches view, CategoryRepository,
         * navigator, presenter, subject, click listener and adapter.
         */
        private final class ExploreFragmentComponentImpl
                implements ExploreFeatureInjectorModule.Factory {
            private Provider<ExploreFragment> fragmentProvider;
            private Provider<ExploreView> exploreViewProvider;
            private Provider<CategoryRepository> categoryRepositoryProvider;
            private Provider<ExploreNavigator> exploreNavigatorProvider;
            private Provider<ExplorePresenter> explorePresenterProvider;
            /**
             * Cached subject of NewsEvent shared by the click listener and the fragment.
             */
            private Provider<io.reactivex.subjects.PublishSubject<NewsEvent>> newsEventSubjectProvider;
            private Provider<NewsItemClickListener>
                    newsItemClickListenerProvider;
            private Provider<NewsAdapter> newsAdapterProvider;
            private MembersInjector<ExploreFragment> fragmentMembersInjector;

            private ExploreFragmentComponentImpl(ExploreFragmentBuilder builder) {
                assert builder != null;
                initialize(builder);
            }

            private void initialize(final ExploreFragmentBuilder builder) {
                // build() has already checked the fragment.
                this.fragmentProvider = InstanceFactory.create(builder.fragment);
                // ExploreView cached per component from ExploreModule.
                this.exploreViewProvider =
                        DoubleCheck.provider(
                                ExploreViewFactory.create(
                                        builder.module, fragmentProvider));
                // CategoryRepository is cached per fragment. The presenter and NewsAdapter receive
                // this same instance.
                this.categoryRepositoryProvider =
                        DoubleCheck.provider(
                                CategoryRepositoryFactory.create(
                                        contextProvider, preferenceStoreProvider));
                // The qualified ExploreActivityComponent.this reference picks the seeded
                // ExploreActivity provider, not the Activity-typed one.
                this.exploreNavigatorProvider =
                        DoubleCheck.provider(
                                ExploreNavigatorFactory.create(
                                        builder.module,
                                        ExploreActivityComponent.this.exploreActivityProvider));
                // Combines the app-wide ListingRepository with this fragment's CategoryRepository
                // and navigator.
                this.explorePresenterProvider =
                        DoubleCheck.provider(
                                ExploreViewModelFactory.create(
                                        MembersInjectors.<ExplorePresenter>noOp(),
                                        exploreViewProvider,
                                        listingRepositoryProvider,
                                        categoryRepositoryProvider,
                                        exploreNavigatorProvider,
                                        preferenceStoreProvider));
                // Cached subject from ExploreModule.
                this.newsEventSubjectProvider =
                        DoubleCheck.provider(
                                ExploreEventsFactory.create(
                                        builder.module));
                // No-op members injector; the subject arrives through the factory.
                this.newsItemClickListenerProvider =
                        DoubleCheck.provider(
                                NewsItemClickListenerFactory.create(
                                        MembersInjectors.<NewsItemClickListener>noOp(),
                                        newsEventSubjectProvider));
                // Takes imageLoaderProvider, the same image provider LinkAdapter uses, plus the
                // shared CategoryRepository.
                this.newsAdapterProvider =
                        DoubleCheck.provider(
                                NewsAdapterFactory.create(
                                        MembersInjectors.<NewsAdapter>noOp(),
                                        imageLoaderProvider,
                                        newsItemClickListenerProvider,
                                        categoryRepositoryProvider));
                // Presenter, adapter and subject are all cached here, so the fragment holds the
                // same objects the click listener feeds.
                this.fragmentMembersInjector =
                        ExploreFragmentMembersInjector.create(
                                explorePresenterProvider, newsAdapterProvider, newsEventSubjectProvider);
            }

            /**
             * Fills the seeded ExploreFragment.
             */
            @Override
            public void inject(ExploreFragment instance) {
                fragmentMembersInjector.injectMembers(instance);
            }
        }

        private final class ExploreFragmentBuilder
                extends ExploreFeatureInjectorModule.Factory.FactoryImpl {

            private ExploreModule module;
            private ExploreFragment fragment;

            @Override
            public ExploreFeatureInjectorModule.Factory build() {
                // A fresh ExploreModule is always used, since nothing else assigns module.
                if (module == null) {
                    this.module = new ExploreModule();
                }
                // Throws IllegalStateException when no fragment was seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            ExploreFragment.class.getCanonicalName() + " must be set");
                }
                return new ExploreFragmentComponentImpl(this);
            }

            /**
             * Null is rejected with NullPointerException.
             */
            @Override
            public void seedInstance(ExploreFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * New per get() of exploreActivityFactoryImplProvider.
     */
    private final class ExploreActivityComponentBuilder
            extends ExploreActivityInjectorModule.Factory.FactoryImpl {

        private ExploreActivityModule module;
        private ExploreActivity activity;

        /**
         * Defaults ExploreActivityModule and requires the seeded activity.
         */
        @Override
        public ExploreActivityInjectorModule.Factory build() {
            if (module == null) {
                this.module = new ExploreActivityModule();
            }
            if (activity == null) {
                throw new IllegalStateException(
                        ExploreActivity.class.getCanonicalName() + " must be set");
            }
            return new ExploreActivityComponent(this);
        }

        /**
         * Null is rejected with NullPointerException.
         */
        @Override
        public void seedInstance(ExploreActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Component for one FCMTokenService injection; it adds no providers of its own.
     */
    private final class TokenServiceComponent
            implements FcmTokenServiceInjectorModule.Factory {
        private MembersInjector<FCMTokenService> membersInjector;

        private TokenServiceComponent(TokenServiceComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final TokenServiceComponentBuilder builder) {
            // The service receives only the app-level FirebaseUserRepository.
            this.membersInjector =
                    FcmTokenServiceMembersInjector.create(firebaseRepositoryProvider);
        }

        /**
         * Fills the seeded FCMTokenService.
         */
        @Override
        public void inject(FCMTokenService instance) {
            membersInjector.injectMembers(instance);
        }
    }

    /**
     * No module field, so build only checks the seeded service.
     */
    private final class TokenServiceComponentBuilder
            extends FcmTokenServiceInjectorModule.Factory.FactoryImpl {

        private FCMTokenService service;

        @Override
        public FcmTokenServiceInjectorModule.Factory build() {
            // Throws IllegalStateException when no service was seeded.
            if (service == null) {
                throw new IllegalStateException(
                        FCMTokenService.class.getCanonicalName() + " must be set");
            }
            return new TokenServiceComponent(this);
        }

        /**
         * Null is rejected with NullPointerException.
         */
        @Override
        public void seedInstance(FCMTokenService service) {
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Component for one FCMReceiveService injection; it adds no providers of its own.
     */
    private final class ReceiveServiceComponent
            implements FcmReceiveServiceInjectorModule.Factory {
        private MembersInjector<FCMReceiveService> membersInjector;

        private ReceiveServiceComponent(ReceiveServiceComponentBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        private void initialize(final ReceiveServiceComponentBuilder builder) {
            // The service receives only the app-level NotificationHelper.
            this.membersInjector =
                    FcmReceiveServiceMembersInjector.create(notificationHelperProvider);
        }

        /**
         * Fills the seeded FCMReceiveService.
         */
        @Override
        public void inject(FCMReceiveService instance) {
            membersInjector.injectMembers(instance);
        }
    }

    /**
     * No module field, so build only checks the seeded service.
     */
    private final class ReceiveServiceComponentBuilder
            extends FcmReceiveServiceInjectorModule.Factory.FactoryImpl {

        private FCMReceiveService service;

        @Override
        public FcmReceiveServiceInjectorModule.Factory build() {
            // Throws IllegalStateException when no service was seeded.
            if (service == null) {
                throw new IllegalStateException(
                        FCMReceiveService.class.getCanonicalName() + " must be set");
            }
            return new ReceiveServiceComponent(this);
        }

        /**
         * Null is rejected with NullPointerException.
         */
        @Override
        public void seedInstance(FCMReceiveService service) {
            this.service = Preconditions.checkNotNull(service);
        }
    }

    /**
     * Static because it runs before any DaggerAppComponent exists. It collects the inputs that
     * initialize reads.
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * Defaulted in build(); supplies the interceptor, cache dir, HTTP cache, client and
         * Retrofit factories.
         */
        private NetworkModule networkModule;
        /**
         * Defaulted in build(); most app-level factories take it.
         */
        private AppModule appModule;
        /**
         * Required. It becomes applicationProvider, the root of the Context chain.
         */
        private Application application;

        /**
         * Delegates to bindApplication, so both paths share the same null check.
         */
        @Override
        public AppComponent.Builder setApplication(Application application) {
            return bindApplication(application);
        }

        /**
         * Both modules fall back to fresh instances, but a missing Application throws
         * IllegalStateException, so the component is never built without one.
         */
        @Override
        public AppComponent build() {
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (application == null) {
                throw new IllegalStateException(
                        Application.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Rejects null at once with NullPointerException and returns this, so calls can be chained
         * before build().
         */
        public Builder bindApplication(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }
    }
}
