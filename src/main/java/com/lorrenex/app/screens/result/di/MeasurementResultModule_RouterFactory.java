/*
 * Makes MeasurementResultRouter instances by passing the activity from activityProvider to
 * MeasurementResultModule.router. get reads the provider and creates a new router on every call.
 * The static router method does the same with an activity the caller already holds.
 */
package com.lorrenex.app.screens.result.di;

import com.lorrenex.app.screens.RootFragmentActivity;
import com.lorrenex.app.screens.result.router.MeasurementResultRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementResultModule_RouterFactory implements Factory<MeasurementResultRouter> {
  private final MeasurementResultModule module;

  private final Provider<RootFragmentActivity> activityProvider;

  public MeasurementResultModule_RouterFactory(MeasurementResultModule module,
      Provider<RootFragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MeasurementResultRouter get() {
    return router(module, activityProvider.get());
  }

  public static MeasurementResultModule_RouterFactory create(MeasurementResultModule module,
      Provider<RootFragmentActivity> activityProvider) {
    return new MeasurementResultModule_RouterFactory(module, activityProvider);
  }

  public static MeasurementResultRouter router(MeasurementResultModule instance,
      RootFragmentActivity activity) {
    // A null router from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
