/*
 * Supplies the MainPaymentRepository: get takes a PaymentApi from the held provider and hands it
 * to the module's repository method through the static repository helper, which rejects a null
 * result.
 */
package com.lorrenex.app.screens.payments.main.di;

import com.lorrenex.app.screens.payments.main.data.MainPaymentRepository;
import com.lorrenex.app.screens.payments.main.rest.PaymentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPaymentsModule_RepositoryFactory implements Factory<MainPaymentRepository> {
  private final MainPaymentsModule module;

  private final Provider<PaymentApi> apiProvider;

  public MainPaymentsModule_RepositoryFactory(MainPaymentsModule module,
      Provider<PaymentApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public MainPaymentRepository get() {
    // In the component the API provider is cached, so repeated calls here reuse one PaymentApi.
    return repository(module, apiProvider.get());
  }

  public static MainPaymentsModule_RepositoryFactory create(MainPaymentsModule module,
      Provider<PaymentApi> apiProvider) {
    return new MainPaymentsModule_RepositoryFactory(module, apiProvider);
  }

  // Callable directly with an API in hand, without going through a provider.
  public static MainPaymentRepository repository(MainPaymentsModule instance, PaymentApi api) {
    return Preconditions.checkNotNullFromProvides(instance.repository(api));
  }
}
