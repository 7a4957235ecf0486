/*
 * Supplies a ConfirmWeightAndPressureRouter by passing the ConfirmWeightAndPressureActivity from
 * its provider to ConfirmWeightAndPressureModule.router. Each get() fetches the activity and calls
 * the module again. Routers are therefore not shared across calls unless the module or a wrapping
 * provider reuses one.
 */
package com.lorrenex.app.screens.confirmweightpressure.di;

import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity;
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmWeightAndPressureModule_RouterFactory implements Factory<ConfirmWeightAndPressureRouter> {
  private final ConfirmWeightAndPressureModule module;

  private final Provider<ConfirmWeightAndPressureActivity> activityProvider;

  public ConfirmWeightAndPressureModule_RouterFactory(ConfirmWeightAndPressureModule module,
      Provider<ConfirmWeightAndPressureActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmWeightAndPressureRouter get() {
    // The activity is looked up only when a router is requested, not when the factory is created.
    return router(module, activityProvider.get());
  }

  public static ConfirmWeightAndPressureModule_RouterFactory create(
      ConfirmWeightAndPressureModule module,
      Provider<ConfirmWeightAndPressureActivity> activityProvider) {
    return new ConfirmWeightAndPressureModule_RouterFactory(module, activityProvider);
  }

  public static ConfirmWeightAndPressureRouter router(ConfirmWeightAndPressureModule instance,
      ConfirmWeightAndPressureActivity activity) {
    // Rejects a null router from the module with a NullPointerException before any caller receives
    // it.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
