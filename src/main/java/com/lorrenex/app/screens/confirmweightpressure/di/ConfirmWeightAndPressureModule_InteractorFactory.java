/*
 * Builds a ConfirmWeightAndPressureInteractor from five dependencies, each pulled from its own
 * provider: a MeasurementRepository, a LocalRepository, an AuthHelper, RxWorkers and the
 * ConfirmWeightAndPressureActivity. get() resolves all five at call time and hands them to
 * ConfirmWeightAndPressureModule.interactor, so every call asks every provider again. The
 * MeasurementRepository input is the type ConfirmWeightAndPressureModule_RepositoryFactory
 * produces. The interactor output is the type ConfirmWeightAndPressureModule_PresenterFactory
 * consumes.
 */
package com.lorrenex.app.screens.confirmweightpressure.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity;
import com.lorrenex.app.screens.confirmweightpressure.data.MeasurementRepository;
import com.lorrenex.app.screens.confirmweightpressure.domain.ConfirmWeightAndPressureInteractor;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmWeightAndPressureModule_InteractorFactory implements Factory<ConfirmWeightAndPressureInteractor> {
  private final ConfirmWeightAndPressureModule module;

  private final Provider<MeasurementRepository> serverRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<RxWorkers> rxWorkersProvider;

  private final Provider<ConfirmWeightAndPressureActivity> activityProvider;

  public ConfirmWeightAndPressureModule_InteractorFactory(ConfirmWeightAndPressureModule module,
      Provider<MeasurementRepository> serverRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<AuthHelper> authHelperProvider,
      Provider<RxWorkers> rxWorkersProvider,
      Provider<ConfirmWeightAndPressureActivity> activityProvider) {
    this.module = module;
    this.serverRepositoryProvider = serverRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.authHelperProvider = authHelperProvider;
    this.rxWorkersProvider = rxWorkersProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ConfirmWeightAndPressureInteractor get() {
    // Providers are called left to right in the module method's parameter order. If any of them
    // throws, the module method is never reached and no interactor is produced.
    return interactor(module, serverRepositoryProvider.get(), localRepositoryProvider.get(), authHelperProvider.get(), rxWorkersProvider.get(), activityProvider.get());
  }

  public static ConfirmWeightAndPressureModule_InteractorFactory create(
      ConfirmWeightAndPressureModule module,
      Provider<MeasurementRepository> serverRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider, Provider<AuthHelper> authHelperProvider,
      Provider<RxWorkers> rxWorkersProvider,
      Provider<ConfirmWeightAndPressureActivity> activityProvider) {
    return new ConfirmWeightAndPressureModule_InteractorFactory(module, serverRepositoryProvider, localRepositoryProvider, authHelperProvider, rxWorkersProvider, activityProvider);
  }

  public static ConfirmWeightAndPressureInteractor interactor(ConfirmWeightAndPressureModule instance,
      MeasurementRepository serverRepository, LocalRepository localRepository,
      AuthHelper authHelper, RxWorkers rxWorkers, ConfirmWeightAndPressureActivity activity) {
    // The static form lets a caller that already holds all five values skip the providers. A null
    // result still becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.interactor(serverRepository, localRepository, authHelper, rxWorkers, activity));
  }
}
