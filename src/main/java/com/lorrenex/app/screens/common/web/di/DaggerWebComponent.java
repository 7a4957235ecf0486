/*
 * Assembles the web screen's component. A builder takes a required RootComponent and an optional
 * WebModule, and build() creates WebComponentImpl. That implementation adapts three RootComponent
 * getters into providers and feeds them to WebModule_PresenterFactory. It wraps that factory so
 * each component instance creates at most one WebPresenter, which inject() then writes into a
 * WebFragment.
 */
package com.lorrenex.app.screens.common.web.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.screens.RootComponent;
import com.lorrenex.app.screens.common.web.WebFragment;
import com.lorrenex.app.screens.common.web.WebFragment_MembersInjector;
import com.lorrenex.app.screens.common.web.WebPresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWebComponent {
  private DaggerWebComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private WebModule webModule;

    private RootComponent rootComponent;

    private Builder() {
    }

    public Builder webModule(WebModule webModule) {
      this.webModule = Preconditions.checkNotNull(webModule);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }

    public WebComponent build() {
      // When no module was supplied, a default WebModule is created, so callers only have to set
      // rootComponent.
      if (webModule == null) {
        this.webModule = new WebModule();
      }
      // Throws IllegalStateException if rootComponent was never set.
      Preconditions.checkBuilderRequirement(rootComponent, RootComponent.class);
      return new WebComponentImpl(webModule, rootComponent);
    }
  }

  private static final class WebComponentImpl implements WebComponent {
    private final WebComponentImpl webComponentImpl = this;

    private Provider<AnalyticsManager> analyticsManagerProvider;

    private Provider<AuthHelper> authHelperProvider;

    private Provider<RxWorkers> workersProvider;

    private Provider<WebPresenter> presenterProvider;

    private WebComponentImpl(WebModule webModuleParam, RootComponent rootComponentParam) {

      initialize(webModuleParam, rootComponentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebModule webModuleParam,final RootComponent rootComponentParam) {
      // The three adapters must exist before the presenter factory is built. The factory keeps
      // references to them and calls their get() only when a presenter is first requested.
      this.analyticsManagerProvider = new AnalyticsManagerProvider(rootComponentParam);
      this.authHelperProvider = new AuthHelperProvider(rootComponentParam);
      this.workersProvider = new WorkersProvider(rootComponentParam);
      // DoubleCheck keeps the first presenter created. Several WebFragments injected through one
      // component therefore share the same WebPresenter, while a new component makes a new one.
      this.presenterProvider = DoubleCheck.provider(WebModule_PresenterFactory.create(webModuleParam, analyticsManagerProvider, authHelperProvider, workersProvider));
    }

    @Override
    public void inject(WebFragment webFragment) {
      injectWebFragment(webFragment);
    }

    private WebFragment injectWebFragment(WebFragment instance) {
      // Assigns the field through the static helper instead of creating a
      // WebFragment_MembersInjector. The presenter comes from the memoized provider set up in
      // initialize.
      WebFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Each adapter below holds the RootComponent and asks it again on every get(), turning a null
     * result into a NullPointerException. None of them caches the value.
     */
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

    private static final class WorkersProvider implements Provider<RxWorkers> {
      private final RootComponent rootComponent;

      WorkersProvider(RootComponent rootComponent) {
        this.rootComponent = rootComponent;
      }

      @Override
      public RxWorkers get() {
        return Preconditions.checkNotNullFromComponent(rootComponent.workers());
      }
    }
  }
}
