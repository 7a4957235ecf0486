/*
 * Assigns a presenter to a HasDeviceActivity's presenter field in one of two ways. injectMembers
 * pulls a presenter from the stored provider on each call, while the static injectPresenter takes
 * a presenter the component already holds.
 */
package com.lorrenex.app.screens.hasdevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HasDeviceActivity_MembersInjector implements MembersInjector<HasDeviceActivity> {
  private final Provider<HasDevicePresenter> presenterProvider;

  public HasDeviceActivity_MembersInjector(Provider<HasDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HasDeviceActivity> create(
      Provider<HasDevicePresenter> presenterProvider) {
    return new HasDeviceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HasDeviceActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(HasDeviceActivity instance, HasDevicePresenter presenter) {
    // The field is written directly, so it must not be private to HasDeviceActivity.
    instance.presenter = presenter;
  }
}
