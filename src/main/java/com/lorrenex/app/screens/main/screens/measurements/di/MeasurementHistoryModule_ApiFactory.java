/*
 * Supplies the MeasurementHistoryApi by passing an AuthHelper from its provider to
 * MeasurementHistoryModule.api. get() fetches an AuthHelper and calls the module on every use, so
 * reuse comes only from the caller wrapping this factory, as the component does with DoubleCheck.
 */
package com.lorrenex.app.screens.main.screens.measurements.di;

import com.lorrenex.app.screens.main.screens.measurements.rest.MeasurementHistoryApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeasurementHistoryModule_ApiFactory implements Factory<MeasurementHistoryApi> {
  private final MeasurementHistoryModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public MeasurementHistoryModule_ApiFactory(MeasurementHistoryModule module,
      Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public MeasurementHistoryApi get() {
    return api(module, authHelperProvider.get());
  }

  public static MeasurementHistoryModule_ApiFactory create(MeasurementHistoryModule module,
      Provider<AuthHelper> authHelperProvider) {
    return new MeasurementHistoryModule_ApiFactory(module, authHelperProvider);
  }

  public static MeasurementHistoryApi api(MeasurementHistoryModule instance,
      AuthHelper authHelper) {
    // A null from module.api raises NullPointerException here instead of being handed to the
    // repository factory.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
