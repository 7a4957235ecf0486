/*
 * Produces a RegistrationPresenter from a router and an interactor, both resolved through
 * providers, by calling the module's presenter method. create wraps the module and providers, get
 * resolves them, and the static presenter method performs the null-checked call.
 */
package com.lorrenex.app.screens.registration.di;

import com.lorrenex.app.screens.registration.RegistrationPresenter;
import com.lorrenex.app.screens.registration.domain.RegistrationInteractor;
import com.lorrenex.app.screens.registration.router.RegistrationRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationModule_PresenterFactory implements Factory<RegistrationPresenter> {
  private final RegistrationModule module;

  private final Provider<RegistrationRouter> routerProvider;

  private final Provider<RegistrationInteractor> interactorProvider;

  public RegistrationModule_PresenterFactory(RegistrationModule module,
      Provider<RegistrationRouter> routerProvider,
      Provider<RegistrationInteractor> interactorProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RegistrationPresenter get() {
    // The router is resolved before the interactor; with cached providers, both come back as the
    // same instances on every call.
    return presenter(module, routerProvider.get(), interactorProvider.get());
  }

  public static RegistrationModule_PresenterFactory create(RegistrationModule module,
      Provider<RegistrationRouter> routerProvider,
      Provider<RegistrationInteractor> interactorProvider) {
    return new RegistrationModule_PresenterFactory(module, routerProvider, interactorProvider);
  }

  public static RegistrationPresenter presenter(RegistrationModule instance,
      RegistrationRouter router, RegistrationInteractor interactor) {
    // Throws NullPointerException if the module's presenter method returns null.
    return Preconditions.checkNotNullFromProvides(instance.presenter(router, interactor));
  }
}
