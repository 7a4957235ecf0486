/*
 * Produces an indicators router by fetching the activity from its provider and passing it to the
 * module's router method.
 */
package com.lorrenex.app.screens.indicators.di;

import com.lorrenex.app.screens.indicators.IndicatorsActivity;
import com.lorrenex.app.screens.indicators.router.IndicatorsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndicatorsModule_RouterFactory implements Factory<IndicatorsRouter> {
  private final IndicatorsModule module;

  private final Provider<IndicatorsActivity> activityProvider;

  public IndicatorsModule_RouterFactory(IndicatorsModule module,
      Provider<IndicatorsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public IndicatorsRouter get() {
    // Each call asks the provider and the module again; the component wraps this factory in
    // DoubleCheck so it runs once per component.
    return router(module, activityProvider.get());
  }

  public static IndicatorsModule_RouterFactory create(IndicatorsModule module,
      Provider<IndicatorsActivity> activityProvider) {
    return new IndicatorsModule_RouterFactory(module, activityProvider);
  }

  public static IndicatorsRouter router(IndicatorsModule instance,
      IndicatorsActivity activity) {
    // A null router from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
