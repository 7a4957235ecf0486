/*
 * Sets a name-screen fragment's presenter field. Through MembersInjector, the stored provider is
 * asked for a presenter on each injectMembers call; a component can instead call the static
 * injectPresenter with a presenter it already holds.
 */
package com.lorrenex.app.screens.registration.screens.name;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationNameFragment_MembersInjector implements MembersInjector<RegistrationNameFragment> {
  private final Provider<RegistrationNamePresenter> presenterProvider;

  public RegistrationNameFragment_MembersInjector(Provider<RegistrationNamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationNameFragment> create(
      Provider<RegistrationNamePresenter> presenterProvider) {
    return new RegistrationNameFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationNameFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationNameFragment instance,
      RegistrationNamePresenter presenter) {
    // Assigns the field directly, which works because this class shares the fragment's package;
    // the presenter is not checked for null here.
    instance.presenter = presenter;
  }
}
