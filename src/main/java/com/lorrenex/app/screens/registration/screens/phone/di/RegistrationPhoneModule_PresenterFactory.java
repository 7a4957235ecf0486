/*
 * Produces the phone-screen presenter from the module's presenter method, an analytics manager and
 * a phone interactor. get() resolves analytics first, then the interactor, each time it runs, and
 * passes both to the static presenter helper. When the interactor provider is memoized, as in the
 * phone component, repeated calls reuse one interactor, but this factory itself builds a new
 * presenter on every get().
 */
package com.lorrenex.app.screens.registration.screens.phone.di;

import com.lorrenex.app.screens.registration.screens.phone.RegistrationPhonePresenter;
import com.lorrenex.app.screens.registration.screens.phone.domain.RegistrationPhoneInteractor;
import com.lorrenex.app.utils.analytics.AnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistrationPhoneModule_PresenterFactory implements Factory<RegistrationPhonePresenter> {
  private final RegistrationPhoneModule module;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<RegistrationPhoneInteractor> interactorProvider;

  public RegistrationPhoneModule_PresenterFactory(RegistrationPhoneModule module,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RegistrationPhoneInteractor> interactorProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RegistrationPhonePresenter get() {
    // Resolving the interactor here may trigger its own creation chain, including building the
    // phone formatter from the activity.
    return presenter(module, analyticsManagerProvider.get(), interactorProvider.get());
  }

  public static RegistrationPhoneModule_PresenterFactory create(RegistrationPhoneModule module,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RegistrationPhoneInteractor> interactorProvider) {
    return new RegistrationPhoneModule_PresenterFactory(module, analyticsManagerProvider, interactorProvider);
  }

  public static RegistrationPhonePresenter presenter(RegistrationPhoneModule instance,
      AnalyticsManager analyticsManager, RegistrationPhoneInteractor interactor) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException at
    // creation time, so a fragment is never injected with null.
    return Preconditions.checkNotNullFromProvides(instance.presenter(analyticsManager, interactor));
  }
}
