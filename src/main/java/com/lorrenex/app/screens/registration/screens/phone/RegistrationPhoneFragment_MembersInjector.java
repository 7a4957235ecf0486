/*
 * Injects a phone-screen presenter into a fragment's presenter field, either from the stored
 * provider on each injectMembers call or from a presenter a component passes to the static
 * injectPresenter.
 */
package com.lorrenex.app.screens.registration.screens.phone;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPhoneFragment_MembersInjector implements MembersInjector<RegistrationPhoneFragment> {
  private final Provider<RegistrationPhonePresenter> presenterProvider;

  public RegistrationPhoneFragment_MembersInjector(
      Provider<RegistrationPhonePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationPhoneFragment> create(
      Provider<RegistrationPhonePresenter> presenterProvider) {
    return new RegistrationPhoneFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationPhoneFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationPhoneFragment instance,
      RegistrationPhonePresenter presenter) {
    // Plain field assignment, possible because this class is in the fragment's package; no null
    // check is applied.
    instance.presenter = presenter;
  }
}
