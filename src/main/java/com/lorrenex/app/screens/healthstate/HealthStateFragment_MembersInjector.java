/*
 * Sets a fragment's presenter field, either from a stored provider through injectMembers or
 * directly through the static injectPresenter, which the health-state component calls with its
 * cached presenter.
 */
package com.lorrenex.app.screens.healthstate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthStateFragment_MembersInjector implements MembersInjector<HealthStateFragment> {
  private final Provider<HealthStatePresenter> presenterProvider;

  public HealthStateFragment_MembersInjector(Provider<HealthStatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthStateFragment> create(
      Provider<HealthStatePresenter> presenterProvider) {
    return new HealthStateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HealthStateFragment instance) {
    // Asks the provider on every call, so whether the presenter is fresh or shared depends on the
    // provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HealthStateFragment instance,
      HealthStatePresenter presenter) {
    instance.presenter = presenter;
  }
}
