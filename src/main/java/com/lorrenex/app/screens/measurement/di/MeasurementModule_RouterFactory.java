/*
 * Supplies a MeasurementRouter by passing the activity from its provider to
 * MeasurementModule.router on each get; the static router method makes that call without needing a
 * factory instance. In the measurement component this factory and the device manager factory share
 * one activity provider, so both see the same activity.
 */
package com.lorrenex.app.screens.measurement.di;

import com.lorrenex.app.screens.measurement.MeasurementActivity;
import com.lorrenex.app.screens.measurement.router.MeasurementRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementModule_RouterFactory implements Factory<MeasurementRouter> {
  private final MeasurementModule module;

  private final Provider<MeasurementActivity> activityProvider;

  public MeasurementModule_RouterFactory(MeasurementModule module,
      Provider<MeasurementActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MeasurementRouter get() {
    return router(module, activityProvider.get());
  }

  public static MeasurementModule_RouterFactory create(MeasurementModule module,
      Provider<MeasurementActivity> activityProvider) {
    return new MeasurementModule_RouterFactory(module, activityProvider);
  }

  public static MeasurementRouter router(MeasurementModule instance,
      MeasurementActivity activity) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
