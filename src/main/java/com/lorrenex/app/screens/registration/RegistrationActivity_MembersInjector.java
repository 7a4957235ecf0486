/*
 * Supplies a RegistrationActivity's presenter field from a Provider, so the activity gets its
 * presenter without building one. injectMembers takes one presenter from the provider per call and
 * hands it to the static injectPresenter, which writes it straight into the field.
 */
package com.lorrenex.app.screens.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationActivity_MembersInjector
    implements MembersInjector<RegistrationActivity> {
  private final Provider<RegistrationPresenter> presenterProvider;

  public RegistrationActivity_MembersInjector(
      Provider<RegistrationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistrationActivity> create(
      Provider<RegistrationPresenter> presenterProvider) {
    return new RegistrationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegistrationActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(RegistrationActivity instance,
      RegistrationPresenter presenter) {
    // This assignment needs presenter to be visible from this package, so the field cannot be
    // private.
    instance.presenter = presenter;
  }
}
