/*
 * Builds the Dagger dependency graph for the measurement screen. A caller gets a Builder, supplies
 * the activity and the app-wide AppComponent, optionally a MeasurementModule, and calls build,
 * which wires every provider once in initialize. The device manager, router, interactor and
 * presenter are memoized per component, while analytics and local storage are asked of
 * AppComponent on each use. inject hands the memoized presenter to the activity, and the remaining
 * accessors forward app-wide objects from AppComponent.
 */
package com.lorrenex.app.screens.measurement.di;

import com.lorrenex.app.App;
import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.measurement.MeasurementActivity;
import com.lorrenex.app.screens.measurement.MeasurementActivity_MembersInjector;
import com.lorrenex.app.screens.measurement.MeasurementPresenter;
import com.lorrenex.app.screens.measurement.domain.MeasurementInteractor;
import com.lorrenex.app.screens.measurement.router.MeasurementRouter;
import com.lorrenex.app.utils.DeviceManager;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;
import com.lorrenex.app.utils.chat.ChatSessionHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeasurementComponent {
  private DaggerMeasurementComponent() {
  }

  public static MeasurementComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements MeasurementComponent.Builder {
    private AppComponent appComponent;

    private MeasurementActivity activity;

    private MeasurementModule measurementModule;

    @Override
    public Builder activity(MeasurementActivity activity) {
      // Null is rejected here with NullPointerException, so a bad argument fails at the setter
      // call rather than later in build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder plus(MeasurementModule measurementModule) {
      this.measurementModule = Preconditions.checkNotNull(measurementModule);
      return this;
    }

    @Override
    public MeasurementComponent build() {
      // Activity and AppComponent are mandatory, and build throws IllegalStateException if either
      // setter was never called; the module alone falls back to a default instance.
      Preconditions.checkBuilderRequirement(activity, MeasurementActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      if (measurementModule == null) {
        this.measurementModule = new MeasurementModule();
      }
      return new MeasurementComponentImpl(measurementModule, appComponent, activity);
    }
  }

  private static final class MeasurementComponentImpl implements MeasurementComponent {
    private final AppComponent appComponent;

    private final MeasurementActivity activity;

    private final MeasurementComponentImpl measurementComponentImpl = this;

    private Provider<MeasurementActivity> activityProvider;

    private Provider<DeviceManager> deviceManagerProvider;

    private Provider<MeasurementInteractor> interactorProvider;

    private Provider<MeasurementRouter> routerProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<MeasurementPresenter> presenterProvider;

    private MeasurementComponentImpl(MeasurementModule measurementModule,
        AppComponent appComponent, MeasurementActivity activityParam) {
      this.appComponent = appComponent;
      this.activity = activityParam;

      // Every provider is assigned before the constructor returns, so accessors and inject can be
      // used as soon as build hands back the component.
      initialize(measurementModule, appComponent, activityParam);
    }

    private void initialize(final MeasurementModule measurementModule,
        final AppComponent appComponent, final MeasurementActivity activityParam) {
      // Wraps the supplied activity so that the device manager and router factories both receive
      // this same instance.
      this.activityProvider = InstanceFactory.create(activityParam);
      // DoubleCheck memoizes: the first get builds the DeviceManager, and every later get on this
      // component returns that same object.
      this.deviceManagerProvider = DoubleCheck.provider(MeasurementModule_DeviceManagerFactory.create(measurementModule, activityProvider));
      this.interactorProvider = DoubleCheck.provider(MeasurementModule_InteractorFactory.create(measurementModule));
      this.routerProvider = DoubleCheck.provider(MeasurementModule_RouterFactory.create(measurementModule, activityProvider));
      // These two are not memoized here; each get asks AppComponent again, so whatever scope
      // AppComponent gives these objects is what applies.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponent);
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponent);
      // Order matters: the presenter factory captures the provider fields themselves, so each of
      // them must already be assigned above, or its get would fail on null. The presenter's
      // dependencies are first resolved on the first get.
      this.presenterProvider = DoubleCheck.provider(MeasurementModule_PresenterFactory.create(measurementModule, deviceManagerProvider, interactorProvider, routerProvider, analyticsManagerProvider, localRepositoryProvider));
    }

    @Override
    public App app() {
      // Each accessor forwards to AppComponent and throws NullPointerException if it returns null.
      return Preconditions.checkNotNullFromComponent(appComponent.app());
    }

    @Override
    public RxWorkers workers() {
      return Preconditions.checkNotNullFromComponent(appComponent.workers());
    }

    @Override
    public LocalRepository localRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.localRepository());
    }

    @Override
    public AnalyticsManager analyticsManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
    }

    @Override
    public AuthHelper authHelper() {
      return Preconditions.checkNotNullFromComponent(appComponent.authHelper());
    }

    @Override
    public ChatSessionHolder chatSessionHolder() {
      return Preconditions.checkNotNullFromComponent(appComponent.chatSessionHolder());
    }

    @Override
    public void inject(MeasurementActivity activity) {
      injectMeasurementActivity(activity);
    }

    private MeasurementActivity injectMeasurementActivity(MeasurementActivity instance) {
      // Because presenterProvider is memoized, injecting more than once hands over the same
      // presenter instance each time.
      MeasurementActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    @Override
    public MeasurementActivity activity() {
      // Returns the activity given to the builder, not one passed to inject.
      return activity;
    }

    /**
     * Adapts AppComponent.analyticsManager to a Provider so it can be passed to the presenter
     * factory alongside the module-built providers.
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

    /**
     * Same adapter for local storage, re-reading AppComponent on each get.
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
  }
}
