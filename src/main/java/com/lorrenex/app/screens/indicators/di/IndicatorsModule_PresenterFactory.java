/*
 * Produces an indicators presenter by pulling a router and an analytics manager from their
 * providers and passing both to the module's presenter method.
 */
package com.lorrenex.app.screens.indicators.di;

import com.lorrenex.app.screens.indicators.IndicatorsPresenter;
import com.lorrenex.app.screens.indicators.router.IndicatorsRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IndicatorsModule_PresenterFactory implements Factory<IndicatorsPresenter> {
  private final IndicatorsModule module;

  private final Provider<IndicatorsRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public IndicatorsModule_PresenterFactory(IndicatorsModule module,
      Provider<IndicatorsRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IndicatorsPresenter get() {
    // The router is fetched before the analytics manager, and every call repeats both fetches. If
    // either provider throws, no presenter is built.
    return presenter(module, routerProvider.get(), analyticsManagerProvider.get());
  }

  public static IndicatorsModule_PresenterFactory create(IndicatorsModule module,
      Provider<IndicatorsRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new IndicatorsModule_PresenterFactory(module, routerProvider, analyticsManagerProvider);
  }

  public static IndicatorsPresenter presenter(IndicatorsModule instance,
      IndicatorsRouter router, AnalyticsManager analyticsManager) {
    // The static form lets callers pass both dependencies directly without providers. A null
    // result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, analyticsManager));
  }
}
