/*
 * Sets the presenter field of a MeasurementActivity, either through an injector instance that
 * takes a value from its provider on each injectMembers call, or directly through the static
 * injectPresenter, which the measurement component calls itself.
 */
package com.lorrenex.app.screens.measurement;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeasurementActivity_MembersInjector implements MembersInjector<MeasurementActivity> {
  private final Provider<MeasurementPresenter> presenterProvider;

  public MeasurementActivity_MembersInjector(Provider<MeasurementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeasurementActivity> create(
      Provider<MeasurementPresenter> presenterProvider) {
    return new MeasurementActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MeasurementActivity instance) {
    // Whether repeated calls give the same presenter depends only on the provider passed to the
    // constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MeasurementActivity instance, MeasurementPresenter presenter) {
    instance.presenter = presenter;
  }
}
