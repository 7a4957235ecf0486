/*
 * Produces the MeasurementHistoryPresenter from an interactor and an AnalyticsManager via
 * MeasurementHistoryModule.presenter. get() resolves both providers each time and builds a new
 * presenter. The component wraps this factory in DoubleCheck, so the fragment injector sees one
 * presenter per component. The static presenter method lets a caller skip providers and pass
 * values directly.
 */
package com.lorrenex.app.screens.main.screens.measurements.di;

import com.lorrenex.app.screens.main.screens.measurements.MeasurementHistoryPresenter;
import com.lorrenex.app.screens.main.screens.measurements.domain.MeasurementHistoryInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementHistoryModule_PresenterFactory implements Factory<MeasurementHistoryPresenter> {
  private final MeasurementHistoryModule module;

  private final Provider<MeasurementHistoryInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MeasurementHistoryModule_PresenterFactory(MeasurementHistoryModule module,
      Provider<MeasurementHistoryInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MeasurementHistoryPresenter get() {
    // In the component, interactorProvider is cached, so repeated calls share one interactor,
    // while analyticsManagerProvider asks MainComponent each time.
    return presenter(module, interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static MeasurementHistoryModule_PresenterFactory create(MeasurementHistoryModule module,
      Provider<MeasurementHistoryInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MeasurementHistoryModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider);
  }

  public static MeasurementHistoryPresenter presenter(MeasurementHistoryModule instance,
      MeasurementHistoryInteractor interactor, AnalyticsManager analyticsManager) {
    // A null presenter from the module throws NullPointerException before it can be injected into
    // the fragment.
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, analyticsManager));
  }
}
