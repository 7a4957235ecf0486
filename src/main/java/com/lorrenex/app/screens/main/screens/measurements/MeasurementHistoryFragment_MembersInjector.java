/*
 * Injects a MeasurementHistoryPresenter into a MeasurementHistoryFragment's presenter field,
 * either through an instance that holds a presenter provider or through the static
 * injectPresenter, which the component calls directly.
 */
package com.lorrenex.app.screens.main.screens.measurements;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementHistoryFragment_MembersInjector implements MembersInjector<MeasurementHistoryFragment> {
  private final Provider<MeasurementHistoryPresenter> presenterProvider;

  public MeasurementHistoryFragment_MembersInjector(
      Provider<MeasurementHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeasurementHistoryFragment> create(
      Provider<MeasurementHistoryPresenter> presenterProvider) {
    return new MeasurementHistoryFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeasurementHistoryFragment instance) {
    // Calls get() on each injection; whether fragments share one presenter depends on the provider
    // passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasurementHistoryFragment instance,
      MeasurementHistoryPresenter presenter) {
    instance.presenter = presenter;
  }
}
