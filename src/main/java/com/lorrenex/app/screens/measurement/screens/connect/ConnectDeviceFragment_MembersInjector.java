/*
 * Sets the presenter field on a ConnectDeviceFragment. injectMembers takes the presenter from the
 * held provider, while the static injectPresenter assigns a presenter it is given, and
 * DaggerConnectDeviceComponent uses injectPresenter.
 */
package com.lorrenex.app.screens.measurement.screens.connect;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectDeviceFragment_MembersInjector implements MembersInjector<ConnectDeviceFragment> {
  private final Provider<ConnectDevicePresenter> presenterProvider;

  public ConnectDeviceFragment_MembersInjector(Provider<ConnectDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectDeviceFragment> create(
      Provider<ConnectDevicePresenter> presenterProvider) {
    return new ConnectDeviceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConnectDeviceFragment instance) {
    // The provider is asked on every call, so whether fragments share a presenter depends on the
    // provider passed to create.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConnectDeviceFragment instance,
      ConnectDevicePresenter presenter) {
    // The field is written directly with no null check, so it must be reachable from this package.
    instance.presenter = presenter;
  }
}
