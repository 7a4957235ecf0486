/*
 * Produces a PaymentDetailsApi by passing an AuthHelper to the module's api method. Each get()
 * resolves the auth helper and calls the module anew. The component caches the result through
 * DoubleCheck.
 */
package com.lorrenex.app.screens.payments.details.di;

import com.lorrenex.app.screens.payments.details.rest.PaymentDetailsApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentsDetailsModule_ApiFactory implements Factory<PaymentDetailsApi> {
  private final PaymentsDetailsModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public PaymentsDetailsModule_ApiFactory(PaymentsDetailsModule module,
      Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public PaymentDetailsApi get() {
    // The auth helper is read from its provider each time get() runs, not when the factory is
    // built.
    return api(module, authHelperProvider.get());
  }

  public static PaymentsDetailsModule_ApiFactory create(PaymentsDetailsModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new PaymentsDetailsModule_ApiFactory(module, authHelperProvider);
  }

  public static PaymentDetailsApi api(PaymentsDetailsModule instance, AuthHelper authHelper) {
    // A null API from the module becomes a NullPointerException with the message shown.
    return Preconditions.checkNotNull(instance.api(authHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
