/*
 * Builds the MeasurementHistoryInteractor from four dependencies, AuthHelper, LocalRepository,
 * MeasurementHistoryRepository and RxWorkers, by handing them to
 * MeasurementHistoryModule.interactor. The component creates this factory with create(). get()
 * then resolves every provider at that moment and calls the static interactor method, which a
 * caller can also use with ready values. Each get() builds a new interactor; the single instance
 * per component comes from DoubleCheck in the component.
 */
package com.lorrenex.app.screens.main.screens.measurements.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.main.screens.measurements.data.MeasurementHistoryRepository;
import com.lorrenex.app.screens.main.screens.measurements.domain.MeasurementHistoryInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementHistoryModule_InteractorFactory implements Factory<MeasurementHistoryInteractor> {
  private final MeasurementHistoryModule module;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  /**
   * Filled from the component's repositoryProvider, whose DoubleCheck wrapping means this get()
   * returns the shared repository.
   */
  private final Provider<MeasurementHistoryRepository> measurementsRepositoryProvider;

  private final Provider<RxWorkers> workersProvider;

  public MeasurementHistoryModule_InteractorFactory(MeasurementHistoryModule module,
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<MeasurementHistoryRepository> measurementsRepositoryProvider,
      Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.measurementsRepositoryProvider = measurementsRepositoryProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public MeasurementHistoryInteractor get() {
    // Arguments are evaluated left to right, so AuthHelper is fetched first; the repository get()
    // may in turn build the api on its first use.
    return interactor(module, authHelperProvider.get(), localRepositoryProvider.get(), measurementsRepositoryProvider.get(), workersProvider.get());
  }

  public static MeasurementHistoryModule_InteractorFactory create(MeasurementHistoryModule module,
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<MeasurementHistoryRepository> measurementsRepositoryProvider,
      Provider<RxWorkers> workersProvider) {
    return new MeasurementHistoryModule_InteractorFactory(module, authHelperProvider, localRepositoryProvider, measurementsRepositoryProvider, workersProvider);
  }

  public static MeasurementHistoryInteractor interactor(MeasurementHistoryModule instance,
      AuthHelper authHelper, LocalRepository localRepository,
      MeasurementHistoryRepository measurementsRepository, RxWorkers workers) {
    // Rejects a null interactor from the module with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.interactor(authHelper, localRepository, measurementsRepository, workers));
  }
}
