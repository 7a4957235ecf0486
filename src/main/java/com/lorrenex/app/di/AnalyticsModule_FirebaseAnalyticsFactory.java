/*
 * Wraps AnalyticsModule.firebaseAnalytics as a Factory so the component can request
 * FirebaseAnalytics lazily; the App argument is pulled from its provider only when get runs.
 */
package com.lorrenex.app.di;

import com.lorrenex.app.App;
import com.lorrenex.app.utils.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_FirebaseAnalyticsFactory
    implements Factory<FirebaseAnalytics> {
  private final AnalyticsModule module;

  private final Provider<App> appProvider;

  public AnalyticsModule_FirebaseAnalyticsFactory(
      AnalyticsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return firebaseAnalytics(module, appProvider.get());
  }

  public static AnalyticsModule_FirebaseAnalyticsFactory create(
      AnalyticsModule module, Provider<App> appProvider) {
    return new AnalyticsModule_FirebaseAnalyticsFactory(module, appProvider);
  }

  public static FirebaseAnalytics firebaseAnalytics(AnalyticsModule instance, App app) {
    // A null from the module method raises an exception here instead of flowing into the field
    // that AnalyticsManager receives through the component's member injection.
    return Preconditions.checkNotNullFromProvides(instance.firebaseAnalytics(app));
  }
}
