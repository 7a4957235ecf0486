/*
 * Hands an OnBoardingPresenter to an OnBoardingActivity by writing it straight into the activity's
 * presenter field. injectMembers pulls a value from the supplied provider first, while the
 * component calls the static injectPresenter with a value it already holds.
 */
package com.lorrenex.app.screens.onboarding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingActivity_MembersInjector implements MembersInjector<OnBoardingActivity> {
  private final Provider<OnBoardingPresenter> presenterProvider;

  public OnBoardingActivity_MembersInjector(Provider<OnBoardingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OnBoardingActivity> create(
      Provider<OnBoardingPresenter> presenterProvider) {
    return new OnBoardingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OnBoardingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field write with no null check, so the activity's presenter field must be visible from
   * this package.
   */
  public static void injectPresenter(OnBoardingActivity instance, OnBoardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
