/*
 * Produces a performance-screen presenter from the module's presenter method and an analytics
 * manager. get() asks the analytics provider for a value on each call and hands it to the static
 * presenter helper. The component reaches this factory through a memoizing wrapper.
 */
package com.lorrenex.app.screens.registration.screens.performance.di;

import com.lorrenex.app.screens.registration.screens.performance.RegistrationPerformancePresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationPerformanceModule_PresenterFactory implements Factory<RegistrationPerformancePresenter> {
  private final RegistrationPerformanceModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public RegistrationPerformanceModule_PresenterFactory(RegistrationPerformanceModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public RegistrationPerformancePresenter get() {
    return presenter(module, analyticsManagerProvider.get());
  }

  public static RegistrationPerformanceModule_PresenterFactory create(
      RegistrationPerformanceModule module,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new RegistrationPerformanceModule_PresenterFactory(module, analyticsManagerProvider);
  }

  public static RegistrationPerformancePresenter presenter(RegistrationPerformanceModule instance,
      AnalyticsManager analyticsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module's presenter method
    // returns null, so a null presenter is never handed to a fragment.
    return Preconditions.checkNotNullFromProvides(instance.presenter(analyticsManager));
  }
}
