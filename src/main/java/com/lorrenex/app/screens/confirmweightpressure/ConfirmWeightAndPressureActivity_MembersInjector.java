/*
 * Sets the presenter field of a ConfirmWeightAndPressureActivity. injectMembers takes a value from
 * the provider on every call. Whether repeated injections share one presenter therefore depends on
 * the provider passed to create or the constructor.
 */
package com.lorrenex.app.screens.confirmweightpressure;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmWeightAndPressureActivity_MembersInjector implements MembersInjector<ConfirmWeightAndPressureActivity> {
  private final Provider<ConfirmWeightAndPressurePresenter> presenterProvider;

  public ConfirmWeightAndPressureActivity_MembersInjector(
      Provider<ConfirmWeightAndPressurePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmWeightAndPressureActivity> create(
      Provider<ConfirmWeightAndPressurePresenter> presenterProvider) {
    return new ConfirmWeightAndPressureActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmWeightAndPressureActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmWeightAndPressureActivity instance,
      ConfirmWeightAndPressurePresenter presenter) {
    // Direct assignment requires the field to be non-private and visible from this package.
    instance.presenter = presenter;
  }
}
