package com.lorrenex.app.screens.hasdevice.di;

import com.lorrenex.app.screens.hasdevice.HasDevicePresenter;
import com.lorrenex.app.screens.hasdevice.router.HasDeviceRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a has-device presenter by resolving the analytics manager and router providers and
 * passing both, in that order, to the module's presenter method. get repeats this on every call
 * with no caching, so the component wraps this factory in DoubleCheck to keep one presenter per
 * component.
 */
public final class HasDeviceModule_PresenterFactory implements Factory<HasDevicePresenter> {
  private final HasDeviceModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<HasDeviceRouter> routerProvider;

  public HasDeviceModule_PresenterFactory(HasDeviceModule module,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HasDeviceRouter> routerProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public HasDevicePresenter get() {
    // Each call also calls routerProvider.get(). With the component's cached router, that gives
    // the same router every time.
    return presenter(module, analyticsManagerProvider.get(), routerProvider.get());
  }

  public static HasDeviceModule_PresenterFactory create(HasDeviceModule module,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<HasDeviceRouter> routerProvider) {
    return new HasDeviceModule_PresenterFactory(module, analyticsManagerProvider, routerProvider);
  }

  public static HasDevicePresenter presenter(HasDeviceModule instance,
      AnalyticsManager analyticsManager, HasDeviceRouter router) {
    // The module method must return non-null; a null presenter throws a NullPointerException here
    // rather than reaching the activity.
    return Preconditions.checkNotNullFromProvides(instance.presenter(analyticsManager, router));
  }
}
