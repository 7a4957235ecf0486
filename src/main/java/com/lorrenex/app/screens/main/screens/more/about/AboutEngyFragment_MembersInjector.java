/*
 * Puts a presenter into an AboutEngyFragment's presenter field, either by pulling a new value from
 * the stored Provider on each injectMembers call or through the static injectPresenter, which a
 * component calls directly with a presenter it already holds.
 */
package com.lorrenex.app.screens.main.screens.more.about;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutEngyFragment_MembersInjector implements MembersInjector<AboutEngyFragment> {
  private final Provider<AboutEngyPresenter> presenterProvider;

  public AboutEngyFragment_MembersInjector(Provider<AboutEngyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AboutEngyFragment> create(
      Provider<AboutEngyPresenter> presenterProvider) {
    return new AboutEngyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AboutEngyFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AboutEngyFragment instance, AboutEngyPresenter presenter) {
    // The field is written directly with no null check, so it must be reachable from this package
    // and a null presenter is stored as given.
    instance.presenter = presenter;
  }
}
