/*
 * Sets a SplashActivity's presenter field from a Provider of SplashPresenter. injectMembers
 * fetches a value from the provider on each call, and the static injectPresenter assigns it for
 * callers that already hold a presenter.
 */
package com.lorrenex.app.screens.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    // The field is written directly, so it must be visible within this package.
    instance.presenter = presenter;
  }
}
