/*
 * Writes a WebPresenter into a WebFragment's presenter field. injectMembers fetches a value from
 * the provider on each call, while the static injectPresenter lets a component assign a presenter
 * it already holds.
 */
package com.lorrenex.app.screens.common.web;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> presenterProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> presenterProvider) {
    return new WebFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WebFragment instance, WebPresenter presenter) {
    // The field is assigned directly, so it must not be private.
    instance.presenter = presenter;
  }
}
