/*
 * Builds the object graph for the weight-and-pressure confirmation screen and injects its
 * presenter into the activity. A caller sets the activity and the app component on the builder,
 * may also supply a module, and then calls build, which passes all three to the component
 * implementation. Its initialize step chains providers so that the router, measurement API,
 * measurement repository, interactor and presenter are each created on first request and then
 * reused for the life of that component. The auth helper, local repository, workers and analytics
 * come from the app component on every request, and a null result from it is rejected.
 */
package com.lorrenex.app.screens.confirmweightpressure.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity;
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity_MembersInjector;
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressurePresenter;
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementRepository;
import com.lorrenex.app.screens.confirmweightpressure.domain.ConfirmWeightAndPressureInteractor;
import com.lorrenex.app.screens.confirmweightpressure.rest.MeasurementApi;
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfirmWeightAndPressureComponent {

  /**
   * Private, so instances are reached only through builder().
   */
  private DaggerConfirmWeightAndPressureComponent() {}

  /**
   * Each call returns a fresh builder, so each built component gets its own cached router,
   * interactor and presenter.
   */
  public static ConfirmWeightAndPressureComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements ConfirmWeightAndPressureComponent.Builder {
    private ConfirmWeightAndPressureActivity activity;

    private AppComponent appComponent;

    private ConfirmWeightAndPressureModule confirmWeightAndPressureModule;

    @Override
    public Builder activity(
        ConfirmWeightAndPressureActivity activity) {
      // A null activity throws a NullPointerException here, instead of surfacing later in build as
      // a missing requirement.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder plus(
        ConfirmWeightAndPressureModule confirmWeightAndPressureModule) {
      // A supplied module replaces the default one that build would otherwise create; passing null
      // throws at once.
      this.confirmWeightAndPressureModule = Preconditions.checkNotNull(confirmWeightAndPressureModule);
      return this;
    }

    @Override
    public ConfirmWeightAndPressureComponent build() {
      // The activity and app component are mandatory; if either setter was never called, build
      // throws an IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(activity, ConfirmWeightAndPressureActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // The module is optional. When plus was not called, a default module is created and stored
      // on the builder, so a second build from the same builder reuses that module instance.
      if (confirmWeightAndPressureModule == null) {
        this.confirmWeightAndPressureModule = new ConfirmWeightAndPressureModule();
      }
      return new ConfirmWeightAndPressureComponentImpl(confirmWeightAndPressureModule, appComponent, activity);
    }
  }

  /**
   * Holds the providers for one screen instance. Everything cached here belongs to this object, so
   * discarding the component also discards its router, repository, interactor and presenter.
   */
  private static final class ConfirmWeightAndPressureComponentImpl implements ConfirmWeightAndPressureComponent {
    private final ConfirmWeightAndPressureComponentImpl confirmWeightAndPressureComponentImpl = this;

    private Provider<ConfirmWeightAndPressureActivity> activityProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<MeasurementApi> apiProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<ConfirmWeightAndPressureInteractor> interactorProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<ConfirmWeightAndPressurePresenter> presenterProvider;

    private Provider<MeasurementRepository> repositoryProvider;

    private Provider<ConfirmWeightAndPressureRouter> routerProvider;

    /**
     * Kept only so that workers() can delegate to it.
     */
    private final AppComponent appComponent;

    private final ConfirmWeightAndPressureActivity activity;

    private Provider<RxWorkers> workersProvider;

    private ConfirmWeightAndPressureComponentImpl(
        ConfirmWeightAndPressureModule confirmWeightAndPressureModule,
        AppComponent appComponentParam, ConfirmWeightAndPressureActivity activityParam) {
      this.activity = activityParam;
      this.appComponent = appComponentParam;
      initialize(confirmWeightAndPressureModule, appComponentParam, activityParam);
    }

    /**
     * Order matters here. Each factory keeps the provider references it is given when it is
     * created, so every dependency provider must be assigned before the factory that uses it. For
     * example, moving the repository line below the interactor line would hand the interactor
     * factory a null provider, which would fail on first use.
     */
    private void initialize(final ConfirmWeightAndPressureModule confirmWeightAndPressureModule,
        final AppComponent appComponentParam, final ConfirmWeightAndPressureActivity activityParam) {
      // The activity provider is assigned inline here and reused by the interactor below.
      // DoubleCheck makes the module's router method run at most once per component.
      this.routerProvider = DoubleCheck.provider(ConfirmWeightAndPressureModule_RouterFactory.create(confirmWeightAndPressureModule, activityProvider = InstanceFactory.create(activityParam)));
      AuthHelperProvider authHelperProvider = new AuthHelperProvider(appComponentParam);
      this.authHelperProvider = authHelperProvider;
      // The API depends only on the auth helper and feeds the repository on the next line. This
      // gives the chain auth helper, then API, then repository, then interactor.
      Provider<MeasurementApi> measurementApiProvider = DoubleCheck.provider(ConfirmWeightAndPressureModule_ApiFactory.create(confirmWeightAndPressureModule, authHelperProvider));
      this.apiProvider = measurementApiProvider;
      this.repositoryProvider = DoubleCheck.provider(ConfirmWeightAndPressureModule_RepositoryFactory.create(confirmWeightAndPressureModule, measurementApiProvider));
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      WorkersProvider workersProvider = new WorkersProvider(appComponentParam);
      this.workersProvider = workersProvider;
      // The interactor takes five providers. The app-level ones are read from the app component
      // when the interactor is first built, not cached in this component.
      this.interactorProvider = DoubleCheck.provider(ConfirmWeightAndPressureModule_InteractorFactory.create(confirmWeightAndPressureModule, repositoryProvider, localRepositoryProvider, authHelperProvider, workersProvider, activityProvider));
      AnalyticsManagerProvider analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      this.analyticsManagerProvider = analyticsManagerProvider;
      // The first presenterProvider.get() builds the whole chain: router, API, repository and
      // interactor. Later calls return the same presenter.
      this.presenterProvider = DoubleCheck.provider(ConfirmWeightAndPressureModule_PresenterFactory.create(confirmWeightAndPressureModule, routerProvider, interactorProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(ConfirmWeightAndPressureActivity activity) {
      // Calling inject again, on this activity or on another one, sets the same cached presenter.
      injectConfirmWeightAndPressureActivity(activity);
    }

    @Override
    public RxWorkers workers() {
      // Reads the workers straight from the app component rather than through workersProvider, and
      // throws if the app component returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    private ConfirmWeightAndPressureActivity injectConfirmWeightAndPressureActivity(
        ConfirmWeightAndPressureActivity instance) {
      ConfirmWeightAndPressureActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public ConfirmWeightAndPressureActivity activity() {
      // Returns the activity given to the builder, not one passed later to inject.
      return activity;
    }

    /**
     * Adapts an app component accessor into a Provider so that factories can depend on it. Each
     * get asks the app component again, and a null result throws a NullPointerException.
     */
    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final AppComponent appComponent;

      AuthHelperProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(appComponent.authHelper());
      }
    }

    /**
     * Same adapter as AuthHelperProvider, here for the local repository.
     */
    private static final class LocalRepositoryProvider implements Provider<LocalRepository> {
      private final AppComponent appComponent;

      LocalRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocalRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
      }
    }

    /**
     * Same adapter, used by the interactor. The workers() method above bypasses it.
     */
    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final AppComponent appComponent;

      WorkersProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNullFromComponent(appComponent.workers());
      }
    }

    /**
     * Same adapter, feeding the presenter factory.
     */
    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final AppComponent appComponent;

      AnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
      }
    }
  }
}
