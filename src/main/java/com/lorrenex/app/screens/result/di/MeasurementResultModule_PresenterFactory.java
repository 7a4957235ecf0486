/*
 * Makes MeasurementResultPresenter instances by calling MeasurementResultModule.presenter with a
 * router, auth helper and analytics manager. get pulls one value from each stored provider and
 * passes them to the static presenter method, which callers can also use directly when they
 * already hold those values. The factory does not cache, so each get calls the module again. The
 * measurement result component gets sharing by wrapping this factory in DoubleCheck.
 */
package com.lorrenex.app.screens.result.di;

import com.lorrenex.app.screens.result.MeasurementResultPresenter;
import com.lorrenex.app.screens.result.router.MeasurementResultRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementResultModule_PresenterFactory implements Factory<MeasurementResultPresenter> {
  private final MeasurementResultModule module;

  private final Provider<MeasurementResultRouter> routerProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MeasurementResultModule_PresenterFactory(MeasurementResultModule module,
      Provider<MeasurementResultRouter> routerProvider,
      Provider<AuthHelper> authHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.authHelperProvider = authHelperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MeasurementResultPresenter get() {
    // Providers are read in argument order: router, then auth helper, then analytics manager. If
    // an earlier one throws, the later ones are never called.
    return presenter(module, routerProvider.get(), authHelperProvider.get(), analyticsManagerProvider.get());
  }

  public static MeasurementResultModule_PresenterFactory create(MeasurementResultModule module,
      Provider<MeasurementResultRouter> routerProvider,
      Provider<AuthHelper> authHelperProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MeasurementResultModule_PresenterFactory(module, routerProvider, authHelperProvider, analyticsManagerProvider);
  }

  public static MeasurementResultPresenter presenter(MeasurementResultModule instance,
      MeasurementResultRouter router, AuthHelper authHelper,
      AnalyticsManager analyticsManager) {
    // A null return from the module method becomes a NullPointerException here, so callers never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, authHelper, analyticsManager));
  }
}
