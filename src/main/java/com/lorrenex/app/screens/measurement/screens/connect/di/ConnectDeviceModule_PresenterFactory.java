/*
 * Builds a ConnectDevicePresenter from the held module, pulling a ConnectDeviceInteractor and an
 * AnalyticsManager out of their providers on each get call. In the connect component the
 * interactor provider is wrapped in DoubleCheck, so every presenter built here within one
 * component gets the same interactor.
 */
package com.lorrenex.app.screens.measurement.screens.connect.di;

import com.lorrenex.app.screens.measurement.screens.connect.ConnectDevicePresenter;
import com.lorrenex.app.screens.measurement.screens.connect.domain.ConnectDeviceInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectDeviceModule_PresenterFactory implements Factory<ConnectDevicePresenter> {
  private final ConnectDeviceModule module;

  private final Provider<ConnectDeviceInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ConnectDeviceModule_PresenterFactory(ConnectDeviceModule module,
      Provider<ConnectDeviceInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ConnectDevicePresenter get() {
    // Dependencies are resolved in argument order: the interactor first, then the analytics
    // manager.
    return presenter(module, interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static ConnectDeviceModule_PresenterFactory create(ConnectDeviceModule module,
      Provider<ConnectDeviceInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ConnectDeviceModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider);
  }

  public static ConnectDevicePresenter presenter(ConnectDeviceModule instance,
      ConnectDeviceInteractor interactor, AnalyticsManager analyticsManager) {
    // The module's result is checked for null, so a missing presenter fails here with a
    // NullPointerException and not later inside the fragment.
    return Preconditions.checkNotNullFromProvides(instance.presenter(interactor, analyticsManager));
  }
}
