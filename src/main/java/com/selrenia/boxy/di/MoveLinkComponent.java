package com.selrenia.boxy.di;

import com.selrenia.boxy.activity.MoveLinkActivity;
import com.selrenia.boxy.activity.MoveLinkActivityMembersInjector;
import com.selrenia.boxy.di2.ActivityViewModule;
import com.selrenia.boxy.di2.ActivityFinisherFactory;
import com.selrenia.boxy.di2.MoveLinkViewFactory;
import com.selrenia.boxy.factories.MovePresenter;
import com.selrenia.boxy.factories.MovePresenterFactory;
import com.selrenia.boxy.contract.MoveLinkView;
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
 * Object graph for MoveLinkActivity. Only the two activityViewModule bindings are cached; the
 * applicationComponent bindings and the presenter go back to their source on every get().
 */
public final class MoveLinkComponent implements MoveLinkInjector {
  private Provider<LinkRepository> linkRepositoryProvider;

  private Provider<PreferenceStore> preferenceStoreProvider;

  private Provider<BoxRepository> repositoryProvider;

  private Provider<ActivityFinisher> activityFinisherProvider;

  private Provider<MoveLinkView> moveLinkViewProvider;

  private Provider<MovePresenter> presenterProvider;

  private MembersInjector<MoveLinkActivity> moveLinkActivityMembersInjector;

  private MoveLinkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * All five inputs to MovePresenterFactory must be assigned before it. The three applicationComponent adapters
   * do not depend on each other, so their order is free.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.linkRepositoryProvider = new LinkRepositoryProvider(builder.applicationComponent);
    this.repositoryProvider = new BoxRepositoryProvider(builder.applicationComponent);
    this.preferenceStoreProvider = new PreferenceStoreProvider(builder.applicationComponent);
    this.activityFinisherProvider =
        DoubleCheck.provider(ActivityFinisherFactory.create(builder.activityViewModule));
    this.moveLinkViewProvider =
        DoubleCheck.provider(MoveLinkViewFactory.create(builder.activityViewModule));
    // Not wrapped in DoubleCheck, so this component caches no MovePresenter. The arguments must
    // match the order of MovePresenterFactory.create.
    this.presenterProvider =
        MovePresenterFactory.create(
            MembersInjectors.<MovePresenter>noOp(),
            moveLinkViewProvider,
            linkRepositoryProvider,
            repositoryProvider,
            preferenceStoreProvider,
            activityFinisherProvider);
    // moveLinkViewProvider is cached, so the activity and the presenter receive the same MoveLinkView.
    this.moveLinkActivityMembersInjector =
        MoveLinkActivityMembersInjector.create(presenterProvider, moveLinkViewProvider);
  }

  @Override
  public void inject(MoveLinkActivity activity) {
    moveLinkActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityViewModule activityViewModule;

    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * Both the module and applicationComponent are required. A missing one throws IllegalStateException
     * naming its class.
     */
    public MoveLinkInjector build() {
      if (activityViewModule == null) {
        throw new IllegalStateException(
            ActivityViewModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MoveLinkComponent(this);
    }

    /**
     * A null module is rejected at set time by checkNotNull.
     */
    public Builder setModule(ActivityViewModule module) {
      this.activityViewModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setDependencies(AppComponent dependencies) {
      this.applicationComponent = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * The adapters below read applicationComponent on each get() and throw NullPointerException with this
   * message if it returns null.
   */
  private static class PreferenceStoreProvider implements Provider<PreferenceStore> {
    private final AppComponent applicationComponent;

    PreferenceStoreProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferenceStore get() {
      return Preconditions.checkNotNull(
          applicationComponent.getPreferenceStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class LinkRepositoryProvider implements Provider<LinkRepository> {
    private final AppComponent applicationComponent;

    LinkRepositoryProvider(AppComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LinkRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getLinkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
}
