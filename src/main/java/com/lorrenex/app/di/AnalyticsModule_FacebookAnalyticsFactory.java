/*
 * Builds a FacebookAnalytics for the dependency graph: get resolves the App provider and forwards
 * it, with the module, to the static facebookAnalytics helper, which calls the module method.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.App;
import com.lorrenex.app.utils.analytics.FacebookAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_FacebookAnalyticsFactory implements Factory<FacebookAnalytics> {
  private final AnalyticsModule module;

  private final Provider<App> appProvider;

  public AnalyticsModule_FacebookAnalyticsFactory(
      AnalyticsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FacebookAnalytics get() {
    return facebookAnalytics(module, appProvider.get());
  }

  public static AnalyticsModule_FacebookAnalyticsFactory create(
      AnalyticsModule module, Provider<App> appProvider) {
    return new AnalyticsModule_FacebookAnalyticsFactory(module, appProvider);
  }

  public static FacebookAnalytics facebookAnalytics(AnalyticsModule instance, App app) {
    // checkNotNullFromProvides rejects a null from AnalyticsModule.facebookAnalytics with an
    // exception, so injected fields of this type are never left null.
    return Preconditions.checkNotNullFromProvides(instance.facebookAnalytics(app));
  }
}
