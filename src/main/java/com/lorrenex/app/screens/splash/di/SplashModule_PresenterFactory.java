/*
 * Makes SplashPresenter instances by calling SplashModule.presenter with an auth helper, local
 * repository, router and analytics manager. get reads each stored provider once per call and
 * passes the results to the static presenter method, which also serves callers that already hold
 * the four values. Nothing is cached here, so every get calls the module again. The splash
 * component wraps this factory in DoubleCheck to share a single presenter.
 */
package com.lorrenex.app.screens.splash.di;

import com.lorrenex.app.data.LocalRepository;
import com.lorrenex.app.screens.splash.SplashPresenter;
import com.lorrenex.app.screens.splash.router.SplashActivityRouter;
import com.lorrenex.app.utils.analytics.AnalyticsManager;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_PresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<AuthHelper> authHelperProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  private final Provider<SplashActivityRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SplashModule_PresenterFactory(SplashModule module,
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<SplashActivityRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Providers are read left to right: auth helper, local repository, router, then analytics
    // manager. If one throws, the later ones are not called. Reading the router provider may
    // create the router at that point.
    return presenter(module, authHelperProvider.get(), localRepositoryProvider.get(), routerProvider.get(), analyticsManagerProvider.get());
  }

  public static SplashModule_PresenterFactory create(SplashModule module,
      Provider<AuthHelper> authHelperProvider,
      Provider<LocalRepository> localRepositoryProvider,
      Provider<SplashActivityRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SplashModule_PresenterFactory(module, authHelperProvider, localRepositoryProvider, routerProvider, analyticsManagerProvider);
  }

  public static SplashPresenter presenter(SplashModule instance, AuthHelper authHelper,
      LocalRepository localRepository, SplashActivityRouter router,
      AnalyticsManager analyticsManager) {
    // A null presenter from the module becomes a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.presenter(authHelper, localRepository, router, analyticsManager));
  }
}
