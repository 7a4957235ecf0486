/*
 * Sets the presenter field of a RegistrationDataFragment, either through injectMembers using the
 * held provider or through the static injectPresenter, which the component calls with its own
 * presenter.
 */
package com.lorrenex.app.screens.registration.screens.birth;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationDataFragment_MembersInjector implements MembersInjector<RegistrationDataFragment> {
  private final Provider<RegistrationDataPresenter> presenterProvider;

  public RegistrationDataFragment_MembersInjector(
      Provider<RegistrationDataPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationDataFragment> create(
      Provider<RegistrationDataPresenter> presenterProvider) {
    return new RegistrationDataFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationDataFragment instance) {
    // A new get() happens on every call, so whether fragments share a presenter depends only on
    // the provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationDataFragment instance,
      RegistrationDataPresenter presenter) {
    // A direct field write, so the fragment's presenter field must be visible in this package.
    instance.presenter = presenter;
  }
}
