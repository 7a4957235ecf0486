/*
 * Produces a health-state router by fetching the root activity from its provider and passing it to
 * the module's router method.
 */
package com.lorrenex.app.screens.healthstate.di;

import com.lorrenex.app.screens.RootFragmentActivity;
import com.lorrenex.app.screens.healthstate.router.HealthStateRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthStateModule_RouterFactory implements Factory<HealthStateRouter> {
  private final HealthStateModule module;

  private final Provider<RootFragmentActivity> activityProvider;

  public HealthStateModule_RouterFactory(HealthStateModule module,
      Provider<RootFragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HealthStateRouter get() {
    // No caching happens here: every call fetches the activity and builds through the module
    // again. The health-state component adds caching by wrapping this factory in DoubleCheck.
    return router(module, activityProvider.get());
  }

  public static HealthStateModule_RouterFactory create(HealthStateModule module,
      Provider<RootFragmentActivity> activityProvider) {
    return new HealthStateModule_RouterFactory(module, activityProvider);
  }

  public static HealthStateRouter router(HealthStateModule instance,
      RootFragmentActivity activity) {
    // A null router from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
