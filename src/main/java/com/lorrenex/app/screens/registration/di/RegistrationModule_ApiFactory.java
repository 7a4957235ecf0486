/*
 * Produces a RegistrationApi by calling the module's api method with an AuthHelper taken from a
 * provider. create wraps the module and provider for use in a component, and the static api method
 * does the actual call with a null check.
 */
package com.lorrenex.app.screens.registration.di;

import com.lorrenex.app.screens.registration.rest.RegistrationApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_ApiFactory implements Factory<RegistrationApi> {
  private final RegistrationModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public RegistrationModule_ApiFactory(RegistrationModule module,
      Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public RegistrationApi get() {
    // Resolves a fresh AuthHelper on every call; any caching comes from whatever wraps this
    // factory.
    return api(module, authHelperProvider.get());
  }

  public static RegistrationModule_ApiFactory create(RegistrationModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new RegistrationModule_ApiFactory(module, authHelperProvider);
  }

  public static RegistrationApi api(RegistrationModule instance, AuthHelper authHelper) {
    // Throws NullPointerException if the module's api method returns null.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
