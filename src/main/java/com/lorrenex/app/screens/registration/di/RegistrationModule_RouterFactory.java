/*
 * Produces a RegistrationRouter by passing the activity, resolved through a provider, into the
 * module's router method, with a null check on the result.
 */
package com.lorrenex.app.screens.registration.di;

import com.lorrenex.app.screens.registration.RegistrationActivity;
import com.lorrenex.app.screens.registration.router.RegistrationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_RouterFactory implements Factory<RegistrationRouter> {
  private final RegistrationModule module;

  private final Provider<RegistrationActivity> activityProvider;

  public RegistrationModule_RouterFactory(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public RegistrationRouter get() {
    // The activity is resolved on each call; with an instance provider, that is always the
    // activity the component was built with.
    return router(module, activityProvider.get());
  }

  public static RegistrationModule_RouterFactory create(RegistrationModule module,
      Provider<RegistrationActivity> activityProvider) {
    return new RegistrationModule_RouterFactory(module, activityProvider);
  }

  public static RegistrationRouter router(RegistrationModule instance,
      RegistrationActivity activity) {
    // Throws NullPointerException if the module's router method returns null.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
