/*
 * Builds the splash screen's object graph from an AppComponent and the SplashActivity itself. The
 * private Builder, reached through the SplashComponent.Builder interface, collects the activity,
 * the AppComponent and an optional SplashModule. The component's initialize wires its providers:
 * auth helper, local repository and analytics manager come from AppComponent, the module makes the
 * router from the activity, and the module makes the presenter from all four. inject then puts the
 * presenter into a SplashActivity. Router and presenter are each cached per component by
 * DoubleCheck.
 */
package com.lorrenex.app.screens.splash.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.di.AppComponent;
import com.lorrenex.app.screens.splash.SplashActivity;
import com.lorrenex.app.screens.splash.SplashActivity_MembersInjector;
import com.lorrenex.app.screens.splash.SplashPresenter;
import com.lorrenex.app.screens.splash.router.SplashActivityRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSplashComponent {
  private DaggerSplashComponent() {
  }

  public static SplashComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The Builder is returned as the interface type, so callers see only the SplashComponent.Builder
   * methods. Each setter rejects null with a NullPointerException.
   */
  private static final class Builder implements SplashComponent.Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private SplashActivity activity;

    @Override
    public Builder activity(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * plus is the only way to supply a non-default SplashModule.
     */
    @Override
    public Builder plus(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    @Override
    public SplashComponent build() {
      // Both activity and AppComponent are required, and the activity is checked first. If both
      // are missing, the exception names SplashActivity.
      Preconditions.checkBuilderRequirement(activity, SplashActivity.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      // When plus was not called, the module defaults to a new SplashModule.
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      return new SplashComponentImpl(splashModule, appComponent, activity);
    }
  }

  private static final class SplashComponentImpl implements SplashComponent {
    private final SplashComponentImpl splashComponentImpl = this;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    private Provider<SplashActivity> activityProvider;

    private Provider<SplashActivityRouter> routerProvider;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<SplashPresenter> presenterProvider;

    private SplashComponentImpl(SplashModule splashModule, AppComponent appComponentParam,
        SplashActivity activityParam) {
      initialize(splashModule, appComponentParam, activityParam);

    }

    /**
     * Providers are assigned in dependency order because each factory stores the provider
     * references it receives when it is created. activityProvider must come before routerProvider,
     * and all four inputs must come before presenterProvider. No objects are created until the
     * first get.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashModule splashModule, final AppComponent appComponentParam,
        final SplashActivity activityParam) {
      this.authHelperProvider = new AuthHelperProvider(appComponentParam);
      this.localRepositoryProvider = new LocalRepositoryProvider(appComponentParam);
      // Wraps the activity given to the builder, so every get returns that same instance.
      this.activityProvider = InstanceFactory.create(activityParam);
      this.routerProvider = DoubleCheck.provider(SplashModule_RouterFactory.create(splashModule, activityProvider));
      this.analyticsManagerProvider = new AnalyticsManagerProvider(appComponentParam);
      // The presenter receives its router from the cached routerProvider, so it shares the one
      // router this component creates.
      this.presenterProvider = DoubleCheck.provider(SplashModule_PresenterFactory.create(splashModule, authHelperProvider, localRepositoryProvider, routerProvider, analyticsManagerProvider));
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // inject may receive a different SplashActivity than the one given to the builder. It still
      // gets the cached presenter, whose router was built from the builder's activity.
      SplashActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * This provider and the two below forward to an AppComponent method on every get. A null
     * result becomes a NullPointerException.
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
