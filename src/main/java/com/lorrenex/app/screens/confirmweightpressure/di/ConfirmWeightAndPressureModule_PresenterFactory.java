/*
 * Produces a ConfirmWeightAndPressurePresenter by combining a router, an interactor and an
 * AnalyticsManager through ConfirmWeightAndPressureModule.presenter. The router and interactor
 * types are the ones ConfirmWeightAndPressureModule_RouterFactory and
 * ConfirmWeightAndPressureModule_InteractorFactory supply. Depending on how the providers are
 * wired, one get() can therefore pull a whole chain of objects down to the MeasurementApi. Nothing
 * is cached here, so each call rebuilds the inputs and the presenter unless the providers
 * themselves reuse instances.
 */
package com.lorrenex.app.screens.confirmweightpressure.di;

import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressurePresenter;
import com.lorrenex.app.screens.confirmweightpressure.domain.ConfirmWeightAndPressureInteractor;
import com.lorrenex.app.screens.confirmweightpressure.router.ConfirmWeightAndPressureRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmWeightAndPressureModule_PresenterFactory implements Factory<ConfirmWeightAndPressurePresenter> {
  private final ConfirmWeightAndPressureModule module;

  private final Provider<ConfirmWeightAndPressureRouter> routerProvider;

  private final Provider<ConfirmWeightAndPressureInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConfirmWeightAndPressureModule_PresenterFactory(ConfirmWeightAndPressureModule module,
      Provider<ConfirmWeightAndPressureRouter> routerProvider,
      Provider<ConfirmWeightAndPressureInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConfirmWeightAndPressurePresenter get() {
    // Resolution order is router, then interactor, then analytics manager. A failure in an earlier
    // provider stops the later ones from being asked.
    return presenter(module, routerProvider.get(), interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static ConfirmWeightAndPressureModule_PresenterFactory create(
      ConfirmWeightAndPressureModule module,
      Provider<ConfirmWeightAndPressureRouter> routerProvider,
      Provider<ConfirmWeightAndPressureInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConfirmWeightAndPressureModule_PresenterFactory(module, routerProvider, interactorProvider, analyticsManagerProvider);
  }

  public static ConfirmWeightAndPressurePresenter presenter(ConfirmWeightAndPressureModule instance,
      ConfirmWeightAndPressureRouter router, ConfirmWeightAndPressureInteractor interactor,
      AnalyticsManager analyticsManager) {
    // Throws NullPointerException when the module returns null, so callers of this factory never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, interactor, analyticsManager));
  }
}
