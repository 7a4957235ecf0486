/*
 * Sets a MeasurementResultFragment's presenter field from a Provider of
 * MeasurementResultPresenter. injectMembers asks the provider for a presenter on each call and
 * hands it to the static injectPresenter, which component code can also call directly with a
 * presenter it already holds.
 */
package com.lorrenex.app.screens.result;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementResultFragment_MembersInjector implements MembersInjector<MeasurementResultFragment> {
  private final Provider<MeasurementResultPresenter> presenterProvider;

  public MeasurementResultFragment_MembersInjector(
      Provider<MeasurementResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeasurementResultFragment> create(
      Provider<MeasurementResultPresenter> presenterProvider) {
    return new MeasurementResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeasurementResultFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasurementResultFragment instance,
      MeasurementResultPresenter presenter) {
    // The field is written directly, so presenter must be visible within this package.
    instance.presenter = presenter;
  }
}
