/*
 * Supplies an AnalyticsManager by passing the App from the held provider to
 * AnalyticsModule.analyticsManager; get and the static analyticsManager helper share that single
 * call path.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.App;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final AnalyticsModule module;

  private final Provider<App> appProvider;

  public AnalyticsModule_AnalyticsManagerFactory(
      AnalyticsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AnalyticsManager get() {
    return analyticsManager(module, appProvider.get());
  }

  public static AnalyticsModule_AnalyticsManagerFactory create(
      AnalyticsModule module, Provider<App> appProvider) {
    return new AnalyticsModule_AnalyticsManagerFactory(module, appProvider);
  }

  public static AnalyticsManager analyticsManager(AnalyticsModule instance, App app) {
    // Throws instead of returning when the module method gives back null, so a missing manager
    // fails when it is resolved rather than at its first use.
    return Preconditions.checkNotNullFromProvides(instance.analyticsManager(app));
  }
}
