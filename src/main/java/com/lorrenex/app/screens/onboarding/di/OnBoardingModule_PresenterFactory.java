/*
 * Produces an OnBoardingPresenter by resolving three providers, interactor, analytics manager and
 * router, and passing their values to the module's presenter method. The factory caches nothing:
 * every get() resolves all three providers and calls the module again. The static presenter method
 * lets a caller that already holds the values skip the providers.
 */
package com.lorrenex.app.screens.onboarding.di;

import com.lorrenex.app.screens.onboarding.OnBoardingPresenter;
import com.lorrenex.app.screens.onboarding.domain.OnBoardingInteractor;
import com.lorrenex.app.screens.onboarding.router.OnBoardingRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_PresenterFactory implements Factory<OnBoardingPresenter> {
  private final OnBoardingModule module;

  private final Provider<OnBoardingInteractor> interactorProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * All three providers are stored as given, not read, so whatever they depend on is only built
   * once get() runs.
   */
  private final Provider<OnBoardingRouter> routerProvider;

  public OnBoardingModule_PresenterFactory(OnBoardingModule module,
      Provider<OnBoardingInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OnBoardingRouter> routerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    // The providers are read left to right: interactor, analytics manager, then router. If any of
    // them throws, the later ones are not resolved.
    return presenter(module, interactorProvider.get(), analyticsManagerProvider.get(), routerProvider.get());
  }

  public static OnBoardingModule_PresenterFactory create(OnBoardingModule module,
      Provider<OnBoardingInteractor> interactorProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<OnBoardingRouter> routerProvider) {
    return new OnBoardingModule_PresenterFactory(module, interactorProvider, analyticsManagerProvider, routerProvider);
  }

  public static OnBoardingPresenter presenter(OnBoardingModule instance,
      OnBoardingInteractor interactor, AnalyticsManager analyticsManager,
      OnBoardingRouter router) {
    // A null from the module's presenter method is turned into a NullPointerException carrying the
    // message shown.
    return Preconditions.checkNotNull(instance.presenter(interactor, analyticsManager, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
