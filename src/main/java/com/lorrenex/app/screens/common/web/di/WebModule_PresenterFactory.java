/*
 * Creates a WebPresenter by resolving analytics, auth and worker dependencies from three providers
 * and passing them to WebModule.presenter. get() builds a new presenter on every call and caches
 * nothing here. A caller that needs a single instance has to wrap this factory, as
 * DaggerWebComponent does with DoubleCheck.
 */
package com.lorrenex.app.screens.common.web.di;

import com.lorrenex.app.common.rx.RxWorkers;
import com.lorrenex.app.screens.common.web.WebPresenter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebModule_PresenterFactory implements Factory<WebPresenter> {
  private final WebModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<RxWorkers> workersProvider;

  public WebModule_PresenterFactory(WebModule module,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AuthHelper> authHelperProvider,
      Provider<RxWorkers> workersProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.authHelperProvider = authHelperProvider;
    this.workersProvider = workersProvider;
  }

  @Override
  public WebPresenter get() {
    // Providers are resolved in argument order: analytics manager, then auth helper, then workers.
    // Each is asked only when get() runs.
    return presenter(module, analyticsManagerProvider.get(), authHelperProvider.get(), workersProvider.get());
  }

  public static WebModule_PresenterFactory create(WebModule module,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<AuthHelper> authHelperProvider,
      Provider<RxWorkers> workersProvider) {
    return new WebModule_PresenterFactory(module, analyticsManagerProvider, authHelperProvider, workersProvider);
  }

  public static WebPresenter presenter(WebModule instance, AnalyticsManager analyticsManager,
      AuthHelper authHelper, RxWorkers workers) {
    // A null return from WebModule.presenter becomes a NullPointerException here instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.presenter(analyticsManager, authHelper, workers));
  }
}
