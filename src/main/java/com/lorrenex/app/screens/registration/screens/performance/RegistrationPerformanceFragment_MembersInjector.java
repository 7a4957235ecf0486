/*
 * Assigns a performance-screen presenter to a fragment's presenter field. injectMembers asks the
 * stored provider for a presenter each time, while the static injectPresenter lets a component
 * supply a presenter from its own provider.
 */
package com.lorrenex.app.screens.registration.screens.performance;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPerformanceFragment_MembersInjector implements MembersInjector<RegistrationPerformanceFragment> {
  private final Provider<RegistrationPerformancePresenter> presenterProvider;

  public RegistrationPerformanceFragment_MembersInjector(
      Provider<RegistrationPerformancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationPerformanceFragment> create(
      Provider<RegistrationPerformancePresenter> presenterProvider) {
    return new RegistrationPerformanceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationPerformanceFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationPerformanceFragment instance,
      RegistrationPerformancePresenter presenter) {
    // A direct field write, allowed because this class shares the fragment's package; a null
    // presenter passes through unchecked.
    instance.presenter = presenter;
  }
}
