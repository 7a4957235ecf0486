/*
 * Builds the measurement result screen's object graph on top of a RootComponent. The Builder
 * collects a RootComponent and an optional MeasurementResultModule, and build creates the
 * component. The component's initialize wires its providers: the activity, auth helper and
 * analytics manager come from RootComponent, the module makes the router from the activity, and
 * the module makes the presenter from the router, auth helper and analytics manager. inject then
 * puts the presenter into a fragment. Router and presenter are wrapped in DoubleCheck, so each
 * component creates at most one of each and later injections reuse them.
 */
package com.lorrenex.app.screens.result.di;

import com.lorrenex.app.screens.RootComponent;
import com.lorrenex.app.screens.RootFragmentActivity;
import com.lorrenex.app.screens.result.MeasurementResultFragment;
import com.lorrenex.app.screens.result.MeasurementResultFragment_MembersInjector;
import com.lorrenex.app.screens.result.MeasurementResultPresenter;
import com.lorrenex.app.screens.result.router.MeasurementResultRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMeasurementResultComponent {
  private DaggerMeasurementResultComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the inputs until build is called. Each setter rejects null with a NullPointerException,
   * so a value that was never set stays null and build handles it.
   */
  public static final class Builder {
    private MeasurementResultModule measurementResultModule;

    private RootComponent rootComponent;

    private Builder() {
    }

    public Builder measurementResultModule(MeasurementResultModule measurementResultModule) {
      this.measurementResultModule = Preconditions.checkNotNull(measurementResultModule);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }

    public MeasurementResultComponent build() {
      // The module is optional: when none was given, a default MeasurementResultModule is created
      // with its no-argument constructor.
      if (measurementResultModule == null) {
        this.measurementResultModule = new MeasurementResultModule();
      }
      // RootComponent has no default, so build throws IllegalStateException naming RootComponent
      // if it was never set.
      Preconditions.checkBuilderRequirement(rootComponent, RootComponent.class);
      return new MeasurementResultComponentImpl(measurementResultModule, rootComponent);
    }
  }

  private static final class MeasurementResultComponentImpl implements MeasurementResultComponent {
    private final MeasurementResultComponentImpl measurementResultComponentImpl = this;

    private Provider<RootFragmentActivity> activityProvider;

    private Provider<MeasurementResultRouter> routerProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<MeasurementResultPresenter> presenterProvider;

    private MeasurementResultComponentImpl(MeasurementResultModule measurementResultModule,
        RootComponent rootComponentParam) {
      initialize(measurementResultModule, rootComponentParam);

    }

    /**
     * The order matters because each factory stores the provider references it receives when it is
     * created. activityProvider must be assigned before routerProvider, and router, auth helper
     * and analytics providers must all be assigned before presenterProvider. No objects are
     * created here; they are made on the first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MeasurementResultModule measurementResultModule,
        final RootComponent rootComponentParam) {
      this.activityProvider = new ActivityProvider(rootComponentParam);
      // DoubleCheck keeps the first router, so the activity is looked up at most once per
      // component.
      this.routerProvider = DoubleCheck.provider(MeasurementResultModule_RouterFactory.create(measurementResultModule, activityProvider));
      this.authHelperProvider = new AuthHelperProvider(rootComponentParam);
      this.analyticsManagerProvider = new AnalyticsManagerProvider(rootComponentParam);
      this.presenterProvider = DoubleCheck.provider(MeasurementResultModule_PresenterFactory.create(measurementResultModule, routerProvider, authHelperProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(MeasurementResultFragment target) {
      injectMeasurementResultFragment(target);
    }

    private MeasurementResultFragment injectMeasurementResultFragment(
        MeasurementResultFragment instance) {
      // The first call builds the router and then the presenter. Later injections from the same
      // component, even into other fragments, receive that same presenter instance.
      MeasurementResultFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * This provider and the two below forward to a RootComponent method on every get, not just the
     * first. A null result becomes a NullPointerException.
     */
    private static final class ActivityProvider implements Provider<RootFragmentActivity> {
      private final RootComponent rootComponent;

      ActivityProvider(RootComponent rootComponent) {
        this.rootComponent = rootComponent;
      }

      @Override
      public RootFragmentActivity get() {
        return Preconditions.checkNotNullFromComponent(rootComponent.activity());
      }
    }

    private static final class AuthHelperProvider implements Provider<AuthHelper> {
      private final RootComponent rootComponent;

      AuthHelperProvider(RootComponent rootComponent) {
        this.rootComponent = rootComponent;
      }

      @Override
      public AuthHelper get() {
        return Preconditions.checkNotNullFromComponent(rootComponent.authHelper());
      }
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final RootComponent rootComponent;

      AnalyticsManagerProvider(RootComponent rootComponent) {
        this.rootComponent = rootComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(rootComponent.analyticsManager());
      }
    }
  }
}
