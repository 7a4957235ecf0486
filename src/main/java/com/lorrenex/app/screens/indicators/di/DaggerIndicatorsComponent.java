/*
 * Assembles the indicators screen graph. The builder takes the activity being injected, the
 * app-wide component and an optional module. The component links them so that injecting the
 * activity builds a router around it, and a presenter from that router plus the app's analytics
 * manager. Router and presenter are each built lazily, once per component, on the first inject
 * call.
 */
package com.lorrenex.app.screens.indicators.di;

import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.indicators.IndicatorsActivity;
import com.lorrenex.app.screens.indicators.IndicatorsActivity_MembersInjector;
import com.lorrenex.app.screens.indicators.IndicatorsPresenter;
import com.lorrenex.app.screens.indicators.router.IndicatorsRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIndicatorsComponent {
  private DaggerIndicatorsComponent() {
  }

  public static IndicatorsComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements IndicatorsComponent.Builder {
    private AppComponent appComponent;

    private IndicatorsModule indicatorsModule;

    private IndicatorsActivity activity;

    @Override
    public Builder activity(IndicatorsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder plus(IndicatorsModule indicatorsModule) {
      this.indicatorsModule = Preconditions.checkNotNull(indicatorsModule);
      return this;
    }

    @Override
    public IndicatorsComponent build() {
      // Activity and app component are both required; a missing one makes build throw
      // IllegalStateException naming its class, with the activity checked first.
      Preconditions.checkBuilderRequirement(activity, IndicatorsActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // Unlike the other two inputs, the module falls back to a default instance when plus was
      // never called.
      if (indicatorsModule == null) {
        this.indicatorsModule = new IndicatorsModule();
      }
      return new IndicatorsComponentImpl(indicatorsModule, appComponent, activity);
    }
  }

  private static final class IndicatorsComponentImpl implements IndicatorsComponent {
    private final IndicatorsComponentImpl indicatorsComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<IndicatorsActivity> activityProvider;

    private Provider<IndicatorsRouter> routerProvider;

    private Provider<IndicatorsPresenter> presenterProvider;

    private IndicatorsComponentImpl(IndicatorsModule indicatorsModuleParam,
        AppComponent appComponentParam, IndicatorsActivity activityParam) {
      initialize(indicatorsModuleParam, appComponentParam, activityParam);
    }

    private void initialize(final IndicatorsModule indicatorsModuleParam,
        final AppComponent appComponentParam, final IndicatorsActivity activityParam) {
      // The builder's activity is wrapped as a fixed provider, so the router always targets that
      // same activity.
      this.activityProvider = InstanceFactory.create(activityParam);
      // Providers are assigned in dependency order because each factory captures the field value
      // at creation. routerProvider and analyticsManagerProvider must exist before the presenter
      // factory is made.
      this.routerProvider = DoubleCheck.provider(IndicatorsModule_RouterFactory.create(indicatorsModuleParam, activityProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      // DoubleCheck keeps the first presenter, so injecting twice with the same component hands
      // back the same presenter, and the uncached analytics lookup runs only once.
      this.presenterProvider = DoubleCheck.provider(IndicatorsModule_PresenterFactory.create(indicatorsModuleParam, routerProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(IndicatorsActivity activity) {
      injectIndicatorsActivity(activity);
    }

    private IndicatorsActivity injectIndicatorsActivity(IndicatorsActivity instance) {
      IndicatorsActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      private final AppComponent appComponent;

      AnalyticsManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsManager get() {
        // Fails with NullPointerException if the app component supplies a null analytics manager.
        return Preconditions.checkNotNullFromComponent(appComponent.analyticsManager());
      }
    }
  }
}
