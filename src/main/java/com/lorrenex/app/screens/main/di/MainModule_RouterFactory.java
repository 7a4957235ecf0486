/*
 * Obtains a MainRouter by handing the activity from its provider to the module's router method,
 * and throws a NullPointerException if that method returns null.
 */
package com.lorrenex.app.screens.main.di;

import com.lorrenex.app.screens.main.MainActivity;
import com.lorrenex.app.screens.main.router.MainRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_RouterFactory implements Factory<MainRouter> {
  private final MainModule module;

  private final Provider<MainActivity> activityProvider;

  public MainModule_RouterFactory(MainModule module, Provider<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainRouter get() {
    // No caching happens here: each call asks the module for a router, so a single shared instance
    // relies on the DoubleCheck wrapper in the main component.
    return router(module, activityProvider.get());
  }

  public static MainModule_RouterFactory create(MainModule module,
      Provider<MainActivity> activityProvider) {
    return new MainModule_RouterFactory(module, activityProvider);
  }

  public static MainRouter router(MainModule instance, MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
