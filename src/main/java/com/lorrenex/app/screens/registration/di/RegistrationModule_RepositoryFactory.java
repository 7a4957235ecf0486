/*
 * Produces a RegistrationRepository by passing a RegistrationApi from a provider into the module's
 * repository method, with a null check on the result.
 */
package com.lorrenex.app.screens.registration.di;

import com.lorrenex.app.screens.registration.data.RegistrationRepository;
import com.lorrenex.app.screens.registration.rest.RegistrationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_RepositoryFactory implements Factory<RegistrationRepository> {
  private final RegistrationModule module;

  private final Provider<RegistrationApi> apiProvider;

  public RegistrationModule_RepositoryFactory(RegistrationModule module,
      Provider<RegistrationApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public RegistrationRepository get() {
    // Resolves the API provider on each call; when that provider is cached, every repository built
    // shares one API instance.
    return repository(module, apiProvider.get());
  }

  public static RegistrationModule_RepositoryFactory create(RegistrationModule module,
      Provider<RegistrationApi> apiProvider) {
    return new RegistrationModule_RepositoryFactory(module, apiProvider);
  }

  public static RegistrationRepository repository(RegistrationModule instance,
      RegistrationApi api) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
