/*
 * Supplies the payment-details router: each get asks the activity provider for the
 * PaymentsDetailsActivity and hands it to the module's router method through the static router
 * helper.
 */
package com.lorrenex.app.screens.payments.details.di;

import com.lorrenex.app.screens.payments.details.PaymentsDetailsActivity;
import com.lorrenex.app.screens.payments.details.router.PaymentDetailsRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsDetailsModule_RouterFactory implements Factory<PaymentDetailsRouter> {
  private final PaymentsDetailsModule module;

  private final Provider<PaymentsDetailsActivity> activityProvider;

  public PaymentsDetailsModule_RouterFactory(PaymentsDetailsModule module,
      Provider<PaymentsDetailsActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PaymentDetailsRouter get() {
    return router(module, activityProvider.get());
  }

  // The static create and router methods let a caller either keep a factory or call the module
  // directly with an activity it already holds.
  public static PaymentsDetailsModule_RouterFactory create(PaymentsDetailsModule module,
      Provider<PaymentsDetailsActivity> activityProvider) {
    return new PaymentsDetailsModule_RouterFactory(module, activityProvider);
  }

  public static PaymentDetailsRouter router(PaymentsDetailsModule instance,
      PaymentsDetailsActivity activity) {
    // A null router from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.router(activity));
  }
}
