/*
 * Builds the dependency graph that inject() uses to fill an AddLinkActivity. Builder gathers an
 * AddLinkModule and an AppComponent, build() refuses to proceed without both, and the constructor
 * runs initialize() exactly once to create every provider. The resulting members injector receives
 * only the AddLinkPresenter and AddLinkView providers; every other provider feeds into those two.
 * Providers are held per component, so a second component built from the same inputs starts with
 * empty caches.
 */
package com.selrenia.boxy.di;

import com.bumptech.glide.RequestManager;
import com.selrenia.boxy.di2.AddLinkModule;
import com.selrenia.boxy.di2.AddLinkBoxSelectPresenterFactory;
import com.selrenia.boxy.di2.AddLinkViewFactory;
import com.selrenia.boxy.di2.GlideManagerFactory;
import com.selrenia.boxy.di2.AddLinkActivityFinisherFactory;
import com.selrenia.boxy.factories.BoxSelectPresenter;
import com.selrenia.boxy.features.addlink.AddLinkActivity;
import com.selrenia.boxy.features.addlink.AddLinkActivityMembersInjector;
import com.selrenia.boxy.features.addlink.AddLinkPresenter;
import com.selrenia.boxy.features.addlink.AddLinkView;
import com.selrenia.boxy.store.DownloadService;
import com.selrenia.boxy.store.FetchService;
import com.selrenia.boxy.navigation.ActivityFinisher;
import com.selrenia.boxy.repository.LinkRepository;
import com.selrenia.boxy.repository.BoxRepository;
import com.selrenia.boxy.repository.PreferenceStore;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Object graph for AddLinkActivity. Bindings from addLinkModule are DoubleCheck-cached per
 * component, while those from applicationComponent are fetched anew on each get().
 */
public final class AddLinkComponent implements AddLinkInjector {
  /**
   * Assigned only in initialize(); no provider field changes after construction.
   */
  private Provider<RequestManager> requestManagerProvider;

  private Provider<AddLinkView> presenterProvider;

  private Provider<LinkRepository> linkRepositoryProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<BoxRepository> repositoryProvider;

  private Provider<BoxSelectPresenter> boxSelectPresenterProvider;

  private Provider<FetchService> fetchServiceProvider;

  private Provider<DownloadService> downloadServiceProvider;

  private Provider<ActivityFinisher> activityFinisherProvider;

  private Provider<AddLinkPresenter> addLinkPresenterProvider;

  private MembersInjector<AddLinkActivity> addLinkActivityMembersInjector;

  /**
   * Reached only through Builder.build(), so both builder fields are non-null when initialize()
   * reads them; the assert checks the builder only when assertions are enabled.
   */
  private AddLinkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. requestManagerProvider feeds presenterProvider, which
   * feeds boxSelectPresenterProvider together with repositoryProvider and preferenceStoreProvider. All of these,
   * plus the two store providers and activityFinisherProvider, feed addLinkPresenterProvider. Moving a line
   * below its first use passes null into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Cached per component, so the AddLinkView factory and any later get() share one
    // RequestManager from the module.
    this.requestManagerProvider =
        DoubleCheck.provider(GlideManagerFactory.create(builder.addLinkModule));
    // Holds the AddLinkView binding. One cached instance is shared by boxSelectPresenterProvider,
    // addLinkPresenterProvider and the activity injector.
    this.presenterProvider =
        DoubleCheck.provider(
            AddLinkViewFactory.create(
                builder.addLinkModule, requestManagerProvider));
    // These three take no other provider, so they can sit anywhere before
    // boxSelectPresenterProvider, which reads two of them.
    this.linkRepositoryProvider = new LinkRepositoryProvider(builder.applicationComponent);
    this.preferenceStoreProvider = new PreferenceStoreProvider(builder.applicationComponent);
    this.repositoryProvider = new BoxRepositoryProvider(builder.applicationComponent);
    // After the first successful get(), DoubleCheck returns that same BoxSelectPresenter without
    // calling the factory again.
    this.boxSelectPresenterProvider =
        DoubleCheck.provider(
            AddLinkBoxSelectPresenterFactory.create(
                builder.addLinkModule, presenterProvider, repositoryProvider, preferenceStoreProvider));
    // Both depend only on applicationComponent, so they need only precede
    // addLinkPresenterProvider.
    this.fetchServiceProvider = new FetchServiceProvider(builder.applicationComponent);
    this.downloadServiceProvider = new DownloadServiceProvider(builder.applicationComponent);
    // Needs only the module; because it is cached, every get() through this component yields the
    // same ActivityFinisher.
    this.activityFinisherProvider =
        DoubleCheck.provider(
            AddLinkActivityFinisherFactory.create(
                builder.addLinkModule));
    // Not wrapped in DoubleCheck, so this component holds no AddLinkPresenter of its own; the
    // eight arguments must stay in the order AddLinkPresenterFactory.create declares.
    this.addLinkPresenterProvider =
        com.selrenia.boxy.features.addlink
                .AddLinkPresenterFactory.create(
            MembersInjectors.<AddLinkPresenter>noOp(),
            presenterProvider,
            linkRepositoryProvider,
            preferenceStoreProvider,
            boxSelectPresenterProvider,
            fetchServiceProvider,
            downloadServiceProvider,
            activityFinisherProvider);
    // The members injector gets the same cached AddLinkView provider that the presenter factory
    // received, so both see one view instance.
    this.addLinkActivityMembersInjector =
        AddLinkActivityMembersInjector.create(addLinkPresenterProvider, presenterProvider);
  }

  @Override
  public void inject(AddLinkActivity activity) {
    // May be called for several activities; each call uses the providers created once in the
    // constructor.
    addLinkActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AddLinkModule addLinkModule;

    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the class when addLinkModule or applicationComponent was never
     * set.
     */
    public AddLinkInjector build() {
      // addLinkModule is checked before applicationComponent, so with both missing the message
      // names AddLinkModule.
      if (addLinkModule == null) {
        throw new IllegalStateException(AddLinkModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddLinkComponent(this);
    }

    public Builder setModule(AddLinkModule module) {
      // checkNotNull rejects null at once with NullPointerException; calling again replaces the
      // earlier module.
      this.addLinkModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      // The AppComponent stored here is shared by all five adapters created in initialize().
      this.applicationComponent = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * These adapters call applicationComponent on every get() with no caching, and turn a null result into
   * a NullPointerException.
   */
  private static class PreferenceStoreProvider implements Provider<PreferenceStore> {
    private final AppComponent applicationComponent;

    PreferenceStoreProvider(AppComponent applicationComponent) {
      // No null check here; build() has already ensured the component is non-null.
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds only addLinkPresenterProvider; the BoxSelectPresenter factory does not take a
   * LinkRepository.
   */
  private static class LinkRepositoryProvider implements Provider<LinkRepository> {
    private final AppComponent applicationComponent;

    LinkRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LinkRepository get() {
      // Each call goes to applicationComponent.getLinkRepository(), so which instance comes back
      // is decided entirely by that component.
      return Preconditions.checkNotNull(
          applicationComponent.getLinkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs BoxRepository with applicationComponent.getBoxRepository().
   */
  private static class BoxRepositoryProvider implements Provider<BoxRepository> {
    private final AppComponent applicationComponent;

    BoxRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BoxRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getBoxRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs FetchService with applicationComponent.getFetchService().
   */
  private static class FetchServiceProvider implements Provider<FetchService> {
    private final AppComponent applicationComponent;

    FetchServiceProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FetchService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFetchService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Backs DownloadService with applicationComponent.getDownloadService().
   */
  private static class DownloadServiceProvider implements Provider<DownloadService> {
    private final AppComponent applicationComponent;

    DownloadServiceProvider(AppComponent applicationComponent) {
      // Like the other adapters, stores the AppComponent unchecked, relying on build() having
      // rejected null.
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DownloadService get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDownloadService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
