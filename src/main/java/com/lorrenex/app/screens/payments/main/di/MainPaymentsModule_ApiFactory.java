/*
 * Supplies the main payments PaymentApi: get fetches an AuthHelper from its provider and passes it
 * to the module's api method through the static api helper.
 */
package com.lorrenex.app.screens.payments.main.di;

import com.lorrenex.app.screens.payments.main.rest.PaymentApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPaymentsModule_ApiFactory implements Factory<PaymentApi> {
  private final MainPaymentsModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public MainPaymentsModule_ApiFactory(MainPaymentsModule module,
      Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public PaymentApi get() {
    // An AuthHelper is requested on every get; in the component this factory is wrapped in
    // DoubleCheck, so get runs once per component.
    return api(module, authHelperProvider.get());
  }

  public static MainPaymentsModule_ApiFactory create(MainPaymentsModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new MainPaymentsModule_ApiFactory(module, authHelperProvider);
  }

  public static PaymentApi api(MainPaymentsModule instance, AuthHelper authHelper) {
    // A null API from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
