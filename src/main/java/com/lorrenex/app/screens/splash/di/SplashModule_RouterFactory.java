/*
 * Makes SplashActivityRouter instances by passing the activity from activityProvider to
 * SplashModule.router. Each get creates a new router, and the static router method serves callers
 * that already hold an activity.
 */
package com.lorrenex.app.screens.splash.di;

import com.lorrenex.app.screens.splash.SplashActivity;
import com.lorrenex.app.screens.splash.router.SplashActivityRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_RouterFactory implements Factory<SplashActivityRouter> {
  private final SplashModule module;

  private final Provider<SplashActivity> activityProvider;

  public SplashModule_RouterFactory(SplashModule module,
      Provider<SplashActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashActivityRouter get() {
    return router(module, activityProvider.get());
  }

  public static SplashModule_RouterFactory create(SplashModule module,
      Provider<SplashActivity> activityProvider) {
    return new SplashModule_RouterFactory(module, activityProvider);
  }

  public static SplashActivityRouter router(SplashModule instance, SplashActivity activity) {
    // A null router from the module is rejected with a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
