/*
 * Supplies an AmplitudeAnalytics object by handing the App from the injected provider to
 * AnalyticsModule.amplitudeAnalytics, either per instance through get or directly through the
 * static helper.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.App;
import com.lorrenex.app.utils.analytics.AmplitudeAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_AmplitudeAnalyticsFactory implements Factory<AmplitudeAnalytics> {
  private final AnalyticsModule module;

  private final Provider<App> appProvider;

  public AnalyticsModule_AmplitudeAnalyticsFactory(
      AnalyticsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AmplitudeAnalytics get() {
    // The App is fetched on every call and nothing is cached here; the single instance comes from
    // the DoubleCheck wrapper the component puts around this factory.
    return amplitudeAnalytics(module, appProvider.get());
  }

  public static AnalyticsModule_AmplitudeAnalyticsFactory create(
      AnalyticsModule module, Provider<App> appProvider) {
    return new AnalyticsModule_AmplitudeAnalyticsFactory(module, appProvider);
  }

  public static AmplitudeAnalytics amplitudeAnalytics(AnalyticsModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.amplitudeAnalytics(app));
  }
}
