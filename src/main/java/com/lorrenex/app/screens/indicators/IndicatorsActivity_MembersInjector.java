/*
 * Sets an activity's presenter field, either from a stored provider through injectMembers or
 * directly through the static injectPresenter, which the indicators component calls with its
 * cached presenter.
 */
package com.lorrenex.app.screens.indicators;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IndicatorsActivity_MembersInjector implements MembersInjector<IndicatorsActivity> {
  private final Provider<IndicatorsPresenter> presenterProvider;

  public IndicatorsActivity_MembersInjector(Provider<IndicatorsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IndicatorsActivity> create(
      Provider<IndicatorsPresenter> presenterProvider) {
    return new IndicatorsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IndicatorsActivity instance) {
    // Asks the provider on every call, so whether the presenter is fresh or shared depends on the
    // provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(IndicatorsActivity instance,
      IndicatorsPresenter presenter) {
    instance.presenter = presenter;
  }
}
