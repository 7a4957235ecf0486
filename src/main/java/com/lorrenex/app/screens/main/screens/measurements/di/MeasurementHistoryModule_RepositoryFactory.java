/*
 * Creates the MeasurementHistoryRepository from a MeasurementHistoryApi by calling
 * MeasurementHistoryModule.repository. get() resolves the api provider on every call, so with the
 * component's DoubleCheck-wrapped apiProvider all repositories share one api, and a second
 * DoubleCheck caches the repository itself.
 */
package com.lorrenex.app.screens.main.screens.measurements.di;

import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryRepository;
import com.lorrenex.app.screens.main.screens.measurements.rest.MeasurementHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementHistoryModule_RepositoryFactory implements Factory<MeasurementHistoryRepository> {
  private final MeasurementHistoryModule module;

  private final Provider<MeasurementHistoryApi> apiProvider;

  public MeasurementHistoryModule_RepositoryFactory(MeasurementHistoryModule module,
      Provider<MeasurementHistoryApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MeasurementHistoryRepository get() {
    return repository(module, apiProvider.get());
  }

  public static MeasurementHistoryModule_RepositoryFactory create(MeasurementHistoryModule module,
      Provider<MeasurementHistoryApi> apiProvider) {
    return new MeasurementHistoryModule_RepositoryFactory(module, apiProvider);
  }

  public static MeasurementHistoryRepository repository(MeasurementHistoryModule instance,
      MeasurementHistoryApi api) {
    // Throws NullPointerException if the module returns null, so the interactor factory never
    // receives a null repository.
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
