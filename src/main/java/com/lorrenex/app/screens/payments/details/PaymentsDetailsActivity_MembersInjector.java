/*
 * Sets the presenter field of a PaymentsDetailsActivity. injectMembers fetches the presenter from
 * its provider, while the static injectPresenter takes a presenter the caller already resolved,
 * which is the form the payments details component uses.
 */
package com.lorrenex.app.screens.payments.details;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentsDetailsActivity_MembersInjector implements MembersInjector<PaymentsDetailsActivity> {
  private final Provider<PaymentsDetailsPresenter> presenterProvider;

  public PaymentsDetailsActivity_MembersInjector(
      Provider<PaymentsDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentsDetailsActivity> create(
      Provider<PaymentsDetailsPresenter> presenterProvider) {
    return new PaymentsDetailsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentsDetailsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PaymentsDetailsActivity instance,
      PaymentsDetailsPresenter presenter) {
    // A direct assignment with no null check; the presenter field must be accessible from this
    // package.
    instance.presenter = presenter;
  }
}
