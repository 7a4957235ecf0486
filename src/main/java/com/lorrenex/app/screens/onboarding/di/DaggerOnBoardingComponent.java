/*
 * Builds the dependency graph for the onboarding screen. A builder collects the activity, the
 * app-wide AppComponent and an optional OnBoardingModule. build() then creates a component whose
 * providers feed the repository, analytics manager and activity into an interactor, a router and a
 * presenter. inject() writes that presenter into the activity. Each component instance keeps a
 * single interactor, router and presenter, created on the first request and reused after that.
 */
package com.lorrenex.app.screens.onboarding.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.onboarding.OnBoardingActivity;
import com.lorrenex.app.screens.onboarding.OnBoardingActivity_MembersInjector;
import com.lorrenex.app.screens.onboarding.OnBoardingPresenter;
import com.lorrenex.app.screens.onboarding.domain.OnBoardingInteractor;
import com.lorrenex.app.screens.onboarding.router.OnBoardingRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOnBoardingComponent {
  private DaggerOnBoardingComponent() {}

  public static OnBoardingComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and not thread-confined by itself; the setters only store values, and nothing is
   * checked until build().
   */
  private static final class Builder implements OnBoardingComponent.Builder {
    private OnBoardingModule onBoardingModule;

    private AppComponent appComponent;

    private OnBoardingActivity activity;

    private Builder() {}

    @Override
    public OnBoardingComponent build() {
      // Both the activity and the AppComponent must be set before build(), or Preconditions throws
      // IllegalStateException naming the missing type; only the module is optional.
      Preconditions.checkBuilderRequirement(activity, OnBoardingActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // When plus() was never called, a fresh OnBoardingModule is used, so the module must be
      // constructible with no arguments.
      if (onBoardingModule == null) {
        this.onBoardingModule = new OnBoardingModule();
      }
      return new OnBoardingComponentImpl(onBoardingModule, appComponent, activity);
    }

    @Override
    public Builder plus(OnBoardingModule onBoardingModule) {
      // Setters reject null at once with a NullPointerException, so a null can never reach build()
      // through them.
      this.onBoardingModule = Preconditions.checkNotNull(onBoardingModule);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder activity(OnBoardingActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }
  }

  private static final class OnBoardingComponentImpl implements OnBoardingComponent {
    /**
     * Self-reference held as a field; nothing in this class reads it.
     */
    private final OnBoardingComponentImpl onBoardingComponentImpl = this;

    private final AppComponent appComponent;

    private final OnBoardingActivity activity;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<OnBoardingInteractor> interactorProvider;

    private Provider<OnBoardingActivity> activityProvider;

    private Provider<OnBoardingRouter> routerProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<OnBoardingPresenter> presenterProvider;

    /**
     * The activity and AppComponent are stored before initialize() runs, because activity() and
     * workers() read these fields directly.
     */
    private OnBoardingComponentImpl(OnBoardingModule onBoardingModuleParam, AppComponent appComponentParam, OnBoardingActivity activityParam) {
      this.appComponent = appComponentParam;
      this.activity = activityParam;
      initialize(onBoardingModuleParam, appComponentParam, activityParam);
    }

    /**
     * Order matters here: each factory stores the Provider reference it is given at create time.
     * If a provider field were assigned after the factory that uses it, the factory would hold
     * null and fail on its first get().
     */
    private void initialize(final OnBoardingModule onBoardingModuleParam, final AppComponent appComponentParam, final OnBoardingActivity activityParam) {
      // Not cached itself; each get() asks the AppComponent again. The interactor built from it is
      // cached, so in practice it is read once per component.
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      // DoubleCheck memoizes the factory, so every later get() returns the same interactor for the
      // life of this component.
      this.interactorProvider = DoubleCheck.provider(OnBoardingModule_InteractorFactory.create(onBoardingModuleParam, localRepositoryProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      // Wraps the already-known activity so it can be passed where a Provider is expected; get()
      // always returns that same instance.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.routerProvider = DoubleCheck.provider(OnBoardingModule_RouterFactory.create(onBoardingModuleParam, activityProvider));
      // The presenter pulls the interactor, analytics manager and router on its first get() only,
      // because DoubleCheck caches the result. Injecting a second activity through this component
      // therefore reuses the same presenter.
      this.presenterProvider = DoubleCheck.provider(OnBoardingModule_PresenterFactory.create(onBoardingModuleParam, interactorProvider, analyticsManagerProvider, routerProvider));
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    @Override
    public RxWorkers workers() {
      // Delegates on every call to the AppComponent. A null result becomes a NullPointerException
      // with the message shown, rather than a null handed to the caller.
      return Preconditions.checkNotNull(appComponent.workers(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public OnBoardingActivity activity() {
      return activity;
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      // The first call builds the whole chain: router from the activity, interactor from the
      // repository, then the presenter. Later calls return the cached presenter.
      OnBoardingActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Adapts the AppComponent's localRepository() accessor to the Provider interface so it can be
     * handed to the interactor factory.
     */
    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final AppComponent appComponent;

      LocalRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNull(appComponent.localRepository(), "Cannot return null from a non-@Nullable component method");
      }
    }

    /**
     * Adapts the AppComponent's analyticsManager() accessor to the Provider interface for the
     * presenter factory, with the same null check as the other accessors.
     */
    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final AppComponent appComponent;

      AnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNull(appComponent.analyticsManager(), "Cannot return null from a non-@Nullable component method");
      }
    }
  }
}
