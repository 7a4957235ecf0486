/*
 * Builds a MainPresenter from a router, an interactor and an analytics manager, resolving each
 * through its provider and delegating to the module's presenter method, which must not return
 * null.
 */
package com.lorrenex.app.screens.main.di;

import com.lorrenex.app.screens.main.MainPresenter;
import com.lorrenex.app.screens.main.domain.MainInteractor;
import com.lorrenex.app.screens.main.router.MainRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_PresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<MainRouter> routerProvider;

  private final Provider<MainInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public MainModule_PresenterFactory(MainModule module, Provider<MainRouter> routerProvider,
      Provider<MainInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Every get() resolves the three providers and invokes the module again; in the main component
    // the router and interactor providers are memoized, so only the analytics manager is fetched
    // again on each call.
    return presenter(module, routerProvider.get(), interactorProvider.get(), analyticsManagerProvider.get());
  }

  public static MainModule_PresenterFactory create(MainModule module,
      Provider<MainRouter> routerProvider, Provider<MainInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MainModule_PresenterFactory(module, routerProvider, interactorProvider, analyticsManagerProvider);
  }

  /**
   * A null presenter from the module throws NullPointerException rather than being passed into the
   * graph.
   */
  public static MainPresenter presenter(MainModule instance, MainRouter router,
      MainInteractor interactor, AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, interactor, analyticsManager));
  }
}
