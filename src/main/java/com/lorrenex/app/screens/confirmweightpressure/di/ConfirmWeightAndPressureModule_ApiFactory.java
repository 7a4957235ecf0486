/*
 * Supplies a MeasurementApi by passing an AuthHelper from its provider to
 * ConfirmWeightAndPressureModule.api. Each get() resolves the AuthHelper and calls the module
 * again, with no caching here. ConfirmWeightAndPressureModule_RepositoryFactory takes a Provider
 * of this same MeasurementApi type.
 */
package com.lorrenex.app.screens.confirmweightpressure.di;

import com.lorrenex.app.screens.confirmweightpressure.rest.MeasurementApi;
import com.lorrenex.app.utils.auth.AuthHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmWeightAndPressureModule_ApiFactory implements Factory<MeasurementApi> {
  private final ConfirmWeightAndPressureModule module;

  private final Provider<AuthHelper> authHelperProvider;

  public ConfirmWeightAndPressureModule_ApiFactory(ConfirmWeightAndPressureModule module,
      Provider<AuthHelper> authHelperProvider) {
    this.module = module;
    this.authHelperProvider = authHelperProvider;
  }

  @Override
  public MeasurementApi get() {
    return api(module, authHelperProvider.get());
  }

  public static ConfirmWeightAndPressureModule_ApiFactory create(
      ConfirmWeightAndPressureModule module, Provider<AuthHelper> authHelperProvider) {
    return new ConfirmWeightAndPressureModule_ApiFactory(module, authHelperProvider);
  }

  public static MeasurementApi api(ConfirmWeightAndPressureModule instance, AuthHelper authHelper) {
    // A null MeasurementApi from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.api(authHelper));
  }
}
