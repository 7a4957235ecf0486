/*
 * Produces a PaymentsDetailsPresenter from an interactor and a router through the module's
 * presenter method. Each get() resolves both providers and calls the module anew; the component
 * adds caching on top.
 */
package com.lorrenex.app.screens.payments.details.di;

import com.lorrenex.app.screens.payments.details.PaymentsDetailsPresenter;
import com.lorrenex.app.screens.payments.details.domain.PaymentsDetailsInteractor;
import com.lorrenex.app.screens.payments.details.router.PaymentDetailsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsDetailsModule_PresenterFactory implements Factory<PaymentsDetailsPresenter> {
  private final PaymentsDetailsModule module;

  private final Provider<PaymentsDetailsInteractor> interactorProvider;

  private final Provider<PaymentDetailsRouter> routerProvider;

  public PaymentsDetailsModule_PresenterFactory(PaymentsDetailsModule module,
      Provider<PaymentsDetailsInteractor> interactorProvider,
      Provider<PaymentDetailsRouter> routerProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public PaymentsDetailsPresenter get() {
    // The interactor is resolved before the router, so a failure while building the interactor
    // leaves the router unbuilt.
    return presenter(module, interactorProvider.get(), routerProvider.get());
  }

  public static PaymentsDetailsModule_PresenterFactory create(PaymentsDetailsModule module,
      Provider<PaymentsDetailsInteractor> interactorProvider,
      Provider<PaymentDetailsRouter> routerProvider) {
    return new PaymentsDetailsModule_PresenterFactory(module, interactorProvider, routerProvider);
  }

  public static PaymentsDetailsPresenter presenter(PaymentsDetailsModule instance,
      PaymentsDetailsInteractor interactor, PaymentDetailsRouter router) {
    // A null presenter from the module is reported as a NullPointerException carrying the message
    // shown.
    return Preconditions.checkNotNull(instance.presenter(interactor, router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
