package com.lorrenex.app.screens.registration.screens.name.di;

import com.lorrenex.app.screens.registration.screens.name.RegistrationNamePresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get. Any reuse comes only from a wrapper such as DoubleCheck in
 * the component.
 */
public final class RegistrationNameModule_PresenterFactory implements Factory<RegistrationNamePresenter> {
  private final RegistrationNameModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationNameModule_PresenterFactory(RegistrationNameModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RegistrationNamePresenter get() {
    // Fetches the analytics manager again on each call, before the module method runs.
    return presenter(module, analyticsManagerProvider.get());
  }

  public static RegistrationNameModule_PresenterFactory create(RegistrationNameModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationNameModule_PresenterFactory(module, analyticsManagerProvider);
  }

  public static RegistrationNamePresenter presenter(RegistrationNameModule instance,
      AnalyticsManager analyticsManager) {
    // A null returned by the module's presenter method throws NullPointerException here rather
    // than being injected.
    return Preconditions.checkNotNullFromProvides(instance.presenter(analyticsManager));
  }
}
