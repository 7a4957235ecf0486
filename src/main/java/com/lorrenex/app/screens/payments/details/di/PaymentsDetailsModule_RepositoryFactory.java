/*
 * Supplies the payment-details repository on request: get pulls a PaymentDetailsApi from the held
 * provider and passes it, with the module, to the static repository method, which calls the
 * module's own repository method.
 */
package com.lorrenex.app.screens.payments.details.di;

import com.lorrenex.app.screens.payments.details.data.PaymentDetailsRepository;
import com.lorrenex.app.screens.payments.details.rest.PaymentDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentsDetailsModule_RepositoryFactory implements Factory<PaymentDetailsRepository> {
  private final PaymentsDetailsModule module;

  private final Provider<PaymentDetailsApi> apiProvider;

  public PaymentsDetailsModule_RepositoryFactory(PaymentsDetailsModule module,
      Provider<PaymentDetailsApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentDetailsRepository get() {
    // The API is requested on every call, so how often one is created depends on the provider this
    // factory was given.
    return repository(module, apiProvider.get());
  }

  public static PaymentsDetailsModule_RepositoryFactory create(PaymentsDetailsModule module,
      Provider<PaymentDetailsApi> apiProvider) {
    return new PaymentsDetailsModule_RepositoryFactory(module, apiProvider);
  }

  public static PaymentDetailsRepository repository(PaymentsDetailsModule instance,
      PaymentDetailsApi api) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
