/*
 * Builds the main payments presenter from a router and an interactor: get resolves the router
 * first and then the interactor, and passes both to the module's presenter method through the
 * static presenter helper.
 */
package com.lorrenex.app.screens.payments.main.di;

import com.lorrenex.app.screens.payments.main.MainPaymentsPresenter;
import com.lorrenex.app.screens.payments.main.domain.MainPaymentsInteractor;
import com.lorrenex.app.screens.payments.main.router.MainPaymentsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPaymentsModule_PresenterFactory implements Factory<MainPaymentsPresenter> {
  private final MainPaymentsModule module;

  private final Provider<MainPaymentsRouter> routerProvider;

  private final Provider<MainPaymentsInteractor> interactorProvider;

  public MainPaymentsModule_PresenterFactory(MainPaymentsModule module,
      Provider<MainPaymentsRouter> routerProvider,
      Provider<MainPaymentsInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MainPaymentsPresenter get() {
    // In the component, resolving the interactor here can go on to create the repository and API
    // when those have not been built yet.
    return presenter(module, routerProvider.get(), interactorProvider.get());
  }

  // Returns a new factory on each call; caching is left to whoever wraps it.
  public static MainPaymentsModule_PresenterFactory create(MainPaymentsModule module,
      Provider<MainPaymentsRouter> routerProvider,
      Provider<MainPaymentsInteractor> interactorProvider) {
    return new MainPaymentsModule_PresenterFactory(module, routerProvider, interactorProvider);
  }

  public static MainPaymentsPresenter presenter(MainPaymentsModule instance,
      MainPaymentsRouter router, MainPaymentsInteractor interactor) {
    // A null presenter from the module throws a NullPointerException instead of being injected
    // into the activity.
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, interactor));
  }
}
