/*
 * Builds the object graph that fills an AddContactActivity. Builder collects an ActivityModule and
 * an AppComponent, build() refuses to continue without both, and the constructor runs initialize()
 * once to create every provider; inject() then hands the activity to the members injector made
 * there. Module-backed bindings, the handler and the presenter are DoubleCheck-cached per
 * component, so repeated get() calls on one component return the same instance, while the
 * FirebaseUserRepository is asked of the AppComponent each time.
 */
package com.selrenia.boxy.di;

import android.app.Activity;

import com.selrenia.boxy.activity.AddContactActivity;
import com.selrenia.boxy.activity.AddContactActivityMembersInjector;
import com.selrenia.boxy.common.ValidatorFactory;
import com.selrenia.boxy.factories.InvitePresenter;
import com.selrenia.boxy.factories.InvitePresenterFactory;
import com.selrenia.boxy.contract.ContactSearchView;
import com.selrenia.boxy.repository.firebase.FirebaseUserRepository;
import com.selrenia.boxy.view.InvitationResponseHandler;
import com.selrenia.boxy.view.InvitationResponseHandlerFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddContactComponent implements AddContactInjector {
  /**
   * Every provider field is assigned only in initialize(), which runs once from the constructor,
   * and none is reassigned afterwards.
   */
  private Provider<Activity> activityProvider;

  private Provider<InvitePresenter> presenterProvider;

  private Provider<FirebaseUserRepository> firebaseRepositoryProvider;

  private Provider<ContactSearchView> contactSearchViewProvider;

  private Provider<InvitationResponseHandler> viewProvider;

  private MembersInjector<AddContactActivity> addContactActivityMembersInjector;

  /**
   * The only caller is Builder.build(), which has already checked that both builder fields are
   * non-null before initialize() reads them.
   */
  private AddContactComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory receives it, or that
   * factory captures null. So contactSearchViewProvider and firebaseRepositoryProvider come before
   * presenterProvider, and activityProvider comes before viewProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contactSearchViewProvider =
        DoubleCheck.provider(ContactSearchViewFactory.create(builder.activityModule));
    // Nothing is cached here; every get() asks applicationComponent again.
    this.firebaseRepositoryProvider =
        new FirebaseUserRepositoryProvider(builder.applicationComponent);
    this.presenterProvider =
        DoubleCheck.provider(
            InvitePresenterFactory.create(
                MembersInjectors.<InvitePresenter>noOp(),
                contactSearchViewProvider,
                firebaseRepositoryProvider,
                ValidatorFactory.getInstance()));
    // DoubleCheck keeps the first Activity the module returns, so later get() calls do not go back
    // to module.provideActivity().
    this.activityProvider = DoubleCheck.provider(ActivityProvider.create(builder.activityModule));
    this.viewProvider =
        DoubleCheck.provider(InvitationResponseHandlerFactory.create(activityProvider));
    // Because contactSearchViewProvider is cached, the presenter and the activity receive the same
    // ContactSearchView.
    this.addContactActivityMembersInjector =
        AddContactActivityMembersInjector.create(
            presenterProvider, contactSearchViewProvider, viewProvider);
  }

  @Override
  public void inject(AddContactActivity activity) {
    // Needs no other setup call: the constructor has already run initialize(), so the members
    // injector is ready from the moment build() returns.
    addContactActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent applicationComponent;

    private Builder() {}

    /**
     * activityModule is checked first, so when both are missing the exception names
     * ActivityModule. Either setter may be called more than once; the last value wins.
     */
    public AddContactInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new AddContactComponent(this);
    }

    public Builder setModule(ActivityModule module) {
      // checkNotNull makes a null module fail here with NullPointerException rather than later in
      // build().
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Supplies the AppComponent that FirebaseUserRepositoryProvider queries on each get().
     */
    public Builder setDependencies(AppComponent dependencies) {
      this.applicationComponent = Preconditions.checkNotNull(dependencies);
      return this;
    }
  }

  /**
   * Reads applicationComponent on each get(). A null result throws NullPointerException with the message
   * below.
   */
  private static class FirebaseUserRepositoryProvider implements Provider<FirebaseUserRepository> {
    private final AppComponent applicationComponent;

    FirebaseUserRepositoryProvider(AppComponent applicationComponent) {
      // Holds the AppComponent given to setDependencies; build() has already ensured it is
      // non-null.
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FirebaseUserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFirebaseUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
