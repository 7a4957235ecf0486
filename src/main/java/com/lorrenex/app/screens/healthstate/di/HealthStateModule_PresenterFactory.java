/*
 * Produces a health-state presenter by fetching a router from its provider and handing it to the
 * module's presenter method.
 */
package com.lorrenex.app.screens.healthstate.di;

import com.lorrenex.app.screens.healthstate.HealthStatePresenter;
import com.lorrenex.app.screens.healthstate.router.HealthStateRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthStateModule_PresenterFactory implements Factory<HealthStatePresenter> {
  private final HealthStateModule module;

  private final Provider<HealthStateRouter> routerProvider;

  public HealthStateModule_PresenterFactory(HealthStateModule module,
      Provider<HealthStateRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public HealthStatePresenter get() {
    // Fetches a router and builds a new presenter through the module on every call; any caching
    // comes only from the DoubleCheck the component wraps around this factory.
    return presenter(module, routerProvider.get());
  }

  public static HealthStateModule_PresenterFactory create(HealthStateModule module,
      Provider<HealthStateRouter> routerProvider) {
    return new HealthStateModule_PresenterFactory(module, routerProvider);
  }

  public static HealthStatePresenter presenter(HealthStateModule instance,
      HealthStateRouter router) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.presenter(router));
  }
}
