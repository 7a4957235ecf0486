/*
 * Supplies a MeasurementRepository built by ConfirmWeightAndPressureModule.repository from a
 * MeasurementApi taken from its provider. That is the type
 * ConfirmWeightAndPressureModule_ApiFactory produces. Every get() asks the provider for an api and
 * calls the module again, with no caching here.
 */
package com.lorrenex.app.screens.confirmweightpressure.di;

import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementRepository;
import com.lorrenex.app.screens.confirmweightpressure.rest.MeasurementApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmWeightAndPressureModule_RepositoryFactory implements Factory<MeasurementRepository> {
  private final ConfirmWeightAndPressureModule module;

  private final Provider<MeasurementApi> apiProvider;

  public ConfirmWeightAndPressureModule_RepositoryFactory(ConfirmWeightAndPressureModule module,
      Provider<MeasurementApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MeasurementRepository get() {
    // The api is resolved only here, so constructing the factory creates no MeasurementApi.
    return repository(module, apiProvider.get());
  }

  public static ConfirmWeightAndPressureModule_RepositoryFactory create(
      ConfirmWeightAndPressureModule module, Provider<MeasurementApi> apiProvider) {
    return new ConfirmWeightAndPressureModule_RepositoryFactory(module, apiProvider);
  }

  public static MeasurementRepository repository(ConfirmWeightAndPressureModule instance,
      MeasurementApi api) {
    // A null repository from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
