/*
 * Sets the presenter field of a MoreFragment from a provider: injectMembers takes one presenter
 * per call and passes it to the static injectPresenter, which the component also calls directly.
 */
package com.lorrenex.app.screens.main.screens.more.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreFragment_MembersInjector implements MembersInjector<MoreFragment> {
  private final Provider<MorePresenter> presenterProvider;

  public MoreFragment_MembersInjector(Provider<MorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MoreFragment> create(Provider<MorePresenter> presenterProvider) {
    return new MoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MoreFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    // This is a plain field write, so presenter must stay visible to this package, and a null
    // value is stored as is.
    instance.presenter = presenter;
  }
}
