/*
 * Builds a MeasurementPresenter from five dependencies: device manager, interactor, router,
 * analytics and local storage. Each get resolves all five providers and passes the results to
 * MeasurementModule.presenter through the static presenter method, which rejects a null result.
 * Because providers are held rather than values, none of the dependencies is built until get runs.
 */
package com.lorrenex.app.screens.measurement.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.measurement.MeasurementPresenter;
import com.lorrenex.app.screens.measurement.domain.MeasurementInteractor;
import com.lorrenex.app.screens.measurement.router.MeasurementRouter;
import com.lorrenex.app.utils.DeviceManager;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementModule_PresenterFactory implements Factory<MeasurementPresenter> {
  private final MeasurementModule module;

  /**
   * Stored as providers so construction waits until get; in the measurement component the device
   * manager, interactor and router providers are memoized, while the last two re-query
   * AppComponent each time.
   */
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<MeasurementInteractor> interactorProvider;

  private final Provider<MeasurementRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public MeasurementModule_PresenterFactory(MeasurementModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<MeasurementInteractor> interactorProvider,
      Provider<MeasurementRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.deviceManagerProvider = deviceManagerProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public MeasurementPresenter get() {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order on every call; if any provider throws, the module method never runs.
    return presenter(module, deviceManagerProvider.get(), interactorProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), localRepositoryProvider.get());
  }

  public static MeasurementModule_PresenterFactory create(MeasurementModule module,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<MeasurementInteractor> interactorProvider,
      Provider<MeasurementRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new MeasurementModule_PresenterFactory(module, deviceManagerProvider, interactorProvider, routerProvider, analyticsManagerProvider, localRepositoryProvider);
  }

  public static MeasurementPresenter presenter(MeasurementModule instance,
      DeviceManager deviceManager, MeasurementInteractor interactor, MeasurementRouter router,
      AnalyticsManager analyticsManager, LocalRepository localRepository) {
    // A null presenter from the module method is turned into a NullPointerException rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.presenter(deviceManager, interactor, router, analyticsManager, localRepository));
  }
}
