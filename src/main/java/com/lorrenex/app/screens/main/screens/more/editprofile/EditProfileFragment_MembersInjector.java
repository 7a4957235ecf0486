/*
 * Puts an EditProfilePresenter into an EditProfileFragment's presenter field. injectMembers pulls
 * a fresh value from the stored Provider on each call, while the static injectPresenter lets a
 * component pass in a presenter it already holds.
 */
package com.lorrenex.app.screens.main.screens.more.editprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
    // The field is assigned directly with no null check, so it must be visible from this package
    // and a null is stored as given.
    instance.presenter = presenter;
  }
}
