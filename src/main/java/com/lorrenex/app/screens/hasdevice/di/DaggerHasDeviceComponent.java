/*
 * Builds the object graph for the has-device screen and injects its presenter into the activity.
 * The builder requires the activity and the app component, and creates a default module if none
 * was supplied. On build, initialize wires four providers: analytics from the app component, the
 * activity instance, a router made from the activity, and a presenter made from analytics and the
 * router. The router and presenter are cached per component. Unlike the weight-and-pressure
 * component, this one keeps neither the app component nor the activity as fields.
 */
package com.lorrenex.app.screens.hasdevice.di;

import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity;
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity_MembersInjector;
import com.lorrenex.app.screens.hasdevice.HasDevicePresenter;
import com.lorrenex.app.screens.hasdevice.router.HasDeviceRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHasDeviceComponent {

  private DaggerHasDeviceComponent() {}

  public static HasDeviceComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HasDeviceComponent.Builder {
    private HasDeviceActivity activity;

    private AppComponent appComponent;

    private HasDeviceModule hasDeviceModule;

    @Override
    public Builder activity(HasDeviceActivity activity) {
      // A null activity throws a NullPointerException here.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder plus(HasDeviceModule hasDeviceModule) {
      this.hasDeviceModule = Preconditions.checkNotNull(hasDeviceModule);
      return this;
    }

    @Override
    public HasDeviceComponent build() {
      // Throws an IllegalStateException if activity or appComponent was never set.
      Preconditions.checkBuilderRequirement(activity, HasDeviceActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Calling plus is optional. The default module created here is stored on the builder and
      // reused by later builds.
      if (hasDeviceModule == null) {
        this.hasDeviceModule = new HasDeviceModule();
      }
      return new HasDeviceComponentImpl(hasDeviceModule, appComponent, activity);
    }
  }

  private static final class HasDeviceComponentImpl implements HasDeviceComponent {
    private final HasDeviceComponentImpl hasDeviceComponentImpl = this;

    private Provider<HasDeviceActivity> activityProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<HasDevicePresenter> presenterProvider;

    private Provider<HasDeviceRouter> routerProvider;

    /**
     * The app component and activity are only passed on to initialize. After that they are
     * reachable only through the providers that captured them.
     */
    private HasDeviceComponentImpl(HasDeviceModule hasDeviceModule, AppComponent appComponent,
        HasDeviceActivity activityParam) {

      initialize(hasDeviceModule, appComponent, activityParam);
    }

    /**
     * Providers are assigned in dependency order because each factory keeps the provider objects
     * it is given: analytics and activity first, then router, then presenter.
     */
    private void initialize(final HasDeviceModule hasDeviceModule,
        final AppComponent appComponentParam, final HasDeviceActivity activityParam) {
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      this.activityProvider = InstanceFactory.create(activityParam);
      this.routerProvider = DoubleCheck.provider(HasDeviceModule_RouterFactory.create(hasDeviceModule, activityProvider));
      // DoubleCheck makes the module's presenter method run once per component. The first get also
      // builds the router from the activity.
      this.presenterProvider = DoubleCheck.provider(HasDeviceModule_PresenterFactory.create(hasDeviceModule, analyticsManagerProvider, routerProvider));
    }

    @Override
    public void inject(HasDeviceActivity hasDeviceActivity) {
      // Repeated inject calls set the same cached presenter.
      injectHasDeviceActivity(hasDeviceActivity);
    }

    private HasDeviceActivity injectHasDeviceActivity(HasDeviceActivity instance) {
      HasDeviceActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final AppComponent appComponent;

      AnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsManager get() {
        // Read from the app component on each get; a null result throws a NullPointerException.
        return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
      }
    }
  }
}
