/*
 * Supplies the MainPaymentsRouter: get asks the activity provider for the MainPaymentsActivity and
 * passes it to the module's router method through the static router helper.
 */
package com.lorrenex.app.screens.payments.main.di;

import com.lorrenex.app.screens.payments.main.MainPaymentsActivity;
import com.lorrenex.app.screens.payments.main.router.MainPaymentsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPaymentsModule_RouterFactory implements Factory<MainPaymentsRouter> {
  private final MainPaymentsModule module;

  private final Provider<MainPaymentsActivity> activityProvider;

  public MainPaymentsModule_RouterFactory(MainPaymentsModule module,
      Provider<MainPaymentsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MainPaymentsRouter get() {
    // In the component the activity provider wraps the instance given to the builder, so every
    // router built there gets that same activity.
    return router(module, activityProvider.get());
  }

  public static MainPaymentsModule_RouterFactory create(MainPaymentsModule module,
      Provider<MainPaymentsActivity> activityProvider) {
    return new MainPaymentsModule_RouterFactory(module, activityProvider);
  }

  public static MainPaymentsRouter router(MainPaymentsModule instance,
      MainPaymentsActivity activity) {
    // Throws a NullPointerException if the module's router method returns null.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
