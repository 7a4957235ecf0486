/*
 * Sets the presenter field of a RegistrationCodeFragment, either through injectMembers using the
 * held provider or through the static injectPresenter, which the component calls with its own
 * presenter.
 */
package com.lorrenex.app.screens.registration.screens.code;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationCodeFragment_MembersInjector implements MembersInjector<RegistrationCodeFragment> {
  private final Provider<RegistrationCodePresenter> presenterProvider;

  public RegistrationCodeFragment_MembersInjector(
      Provider<RegistrationCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationCodeFragment> create(
      Provider<RegistrationCodePresenter> presenterProvider) {
    return new RegistrationCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationCodeFragment instance) {
    // A new get() happens on every call, so whether fragments share a presenter depends only on
    // the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationCodeFragment instance,
      RegistrationCodePresenter presenter) {
    // A direct field write, so the fragment's presenter field must be visible in this package.
    instance.presenter = presenter;
  }
}
