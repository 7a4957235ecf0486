package com.lorrenex.app.screens.hasdevice.di;

import com.lorrenex.app.screens.hasdevice.HasDeviceActivity;
import com.lorrenex.app.screens.hasdevice.router.HasDeviceRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a has-device router by resolving the activity from its provider and passing it to the
 * module's router method. Each get repeats this without caching, so reuse within a component
 * depends on the DoubleCheck wrapper the component adds.
 */
public final class HasDeviceModule_RouterFactory implements Factory<HasDeviceRouter> {
  private final HasDeviceModule module;

  private final Provider<HasDeviceActivity> activityProvider;

  public HasDeviceModule_RouterFactory(HasDeviceModule module,
      Provider<HasDeviceActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public HasDeviceRouter get() {
    return router(module, activityProvider.get());
  }

  public static HasDeviceModule_RouterFactory create(HasDeviceModule module,
      Provider<HasDeviceActivity> activityProvider) {
    return new HasDeviceModule_RouterFactory(module, activityProvider);
  }

  public static HasDeviceRouter router(HasDeviceModule instance, HasDeviceActivity activity) {
    // A null router from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
