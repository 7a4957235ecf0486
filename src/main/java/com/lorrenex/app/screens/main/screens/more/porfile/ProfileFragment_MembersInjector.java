/*
 * Sets the presenter field of a ProfileFragment: injectMembers takes one presenter from the
 * provider per call and passes it to injectPresenter, which callers can also use with a presenter
 * they already hold.
 */
package com.lorrenex.app.screens.main.screens.more.porfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    // This is a direct field write, so presenter must not be private.
    instance.presenter = presenter;
  }
}
