/*
 * Fills the presenter field of a MainPaymentsActivity: injectMembers takes one presenter from the
 * provider and stores it through injectPresenter, which callers can also use directly with a
 * presenter they already hold.
 */
package com.lorrenex.app.screens.payments.main;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPaymentsActivity_MembersInjector implements MembersInjector<MainPaymentsActivity> {
  private final Provider<MainPaymentsPresenter> presenterProvider;

  public MainPaymentsActivity_MembersInjector(
      Provider<MainPaymentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainPaymentsActivity> create(
      Provider<MainPaymentsPresenter> presenterProvider) {
    return new MainPaymentsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainPaymentsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainPaymentsActivity instance,
      MainPaymentsPresenter presenter) {
    // A direct field write, so the activity's presenter field must be visible within this package.
    instance.presenter = presenter;
  }
}
