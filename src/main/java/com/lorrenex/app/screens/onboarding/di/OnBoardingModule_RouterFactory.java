/*
 * Produces an OnBoardingRouter from an OnBoardingActivity through the module's router method. Each
 * get() reads the activity provider and calls the module afresh. The component supplies that
 * activity as a fixed instance and caches the router.
 */
package com.lorrenex.app.screens.onboarding.di;

import com.lorrenex.app.screens.onboarding.OnBoardingActivity;
import com.lorrenex.app.screens.onboarding.router.OnBoardingRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_RouterFactory implements Factory<OnBoardingRouter> {
  private final OnBoardingModule module;

  private final Provider<OnBoardingActivity> activityProvider;

  public OnBoardingModule_RouterFactory(OnBoardingModule module,
      Provider<OnBoardingActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public OnBoardingRouter get() {
    // Resolves the activity at call time; with an InstanceFactory this is always the same activity
    // object.
    return router(module, activityProvider.get());
  }

  public static OnBoardingModule_RouterFactory create(OnBoardingModule module,
      Provider<OnBoardingActivity> activityProvider) {
    return new OnBoardingModule_RouterFactory(module, activityProvider);
  }

  public static OnBoardingRouter router(OnBoardingModule instance,
      OnBoardingActivity activity) {
    // Throws NullPointerException with the message shown if the module returns a null router.
    return Preconditions.checkNotNull(instance.router(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
