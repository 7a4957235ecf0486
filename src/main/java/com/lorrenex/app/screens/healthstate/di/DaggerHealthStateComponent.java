/*
 * Builds the health-state dependency graph. The builder collects a required root component and an
 * optional module, and the component wires providers so that injecting a fragment pulls presenter,
 * router and activity in a chain. Nothing is created at build time: the first inject call triggers
 * the activity lookup, router creation and presenter creation. Router and presenter are then
 * cached for the life of that component instance.
 */
package com.lorrenex.app.screens.healthstate.di;

import com.lorrenex.app.screens.RootComponent;
import com.lorrenex.app.screens.RootFragmentActivity;
import com.lorrenex.app.screens.healthstate.HealthStateFragment;
import com.lorrenex.app.screens.healthstate.HealthStateFragment_MembersInjector;
import com.lorrenex.app.screens.healthstate.HealthStatePresenter;
import com.lorrenex.app.screens.healthstate.router.HealthStateRouter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHealthStateComponent {
  private DaggerHealthStateComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private HealthStateModule healthStateModule;

    private RootComponent rootComponent;

    private Builder() {
    }

    public Builder healthStateModule(HealthStateModule healthStateModule) {
      this.healthStateModule = Preconditions.checkNotNull(healthStateModule);
      return this;
    }

    public Builder rootComponent(RootComponent rootComponent) {
      this.rootComponent = Preconditions.checkNotNull(rootComponent);
      return this;
    }

    public HealthStateComponent build() {
      // The module is optional, and a default-constructed one is used when none was given.
      if (healthStateModule == null) {
        this.healthStateModule = new HealthStateModule();
      }
      // The root component has no default, so build throws IllegalStateException naming
      // RootComponent if rootComponent was never called.
      Preconditions.checkBuilderRequirement(rootComponent, RootComponent.class);
      return new HealthStateComponentImpl(healthStateModule, rootComponent);
    }
  }

  private static final class HealthStateComponentImpl implements HealthStateComponent {
    private final HealthStateComponentImpl healthStateComponentImpl = this;

    private Provider<RootFragmentActivity> activityProvider;

    private Provider<HealthStateRouter> routerProvider;

    private Provider<HealthStatePresenter> presenterProvider;

    private HealthStateComponentImpl(HealthStateModule healthStateModuleParam,
        RootComponent rootComponentParam) {
      initialize(healthStateModuleParam, rootComponentParam);
    }

    private void initialize(final HealthStateModule healthStateModuleParam,
        final RootComponent rootComponentParam) {
      // Order matters because each factory captures the provider field as it is at creation.
      // activityProvider must be set before the router factory, and routerProvider before the
      // presenter factory, or they would hold null.
      this.activityProvider = new ActivityProvider(rootComponentParam);
      // DoubleCheck caches the first router, so ActivityProvider asks the root component for its
      // activity only when that first router is built.
      this.routerProvider = DoubleCheck.provider(HealthStateModule_RouterFactory.create(healthStateModuleParam, activityProvider));
      this.presenterProvider = DoubleCheck.provider(HealthStateModule_PresenterFactory.create(healthStateModuleParam, routerProvider));
    }

    @Override
    public void inject(HealthStateFragment fragment) {
      injectHealthStateFragment(fragment);
    }

    private HealthStateFragment injectHealthStateFragment(HealthStateFragment instance) {
      HealthStateFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
      return instance;
    }

    private static final class ActivityProvider implements Provider<RootFragmentActivity> {
      private final RootComponent rootComponent;

      ActivityProvider(RootComponent rootComponent) {
        this.rootComponent = rootComponent;
      }

      @Override
      public RootFragmentActivity get() {
        // Throws NullPointerException if the root component's activity() returns null, rather than
        // passing null into the router.
        return Preconditions.checkNotNullFromComponent(rootComponent.activity());
      }
    }
  }
}
